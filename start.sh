#!/usr/bin/env bash
# Starts ShellActivity under Robolectric with the sample config, or with the config file given:
# saves a screenshot to target/shell.png and prints the text on screen.
set -euo pipefail
args=()
if [ $# -gt 0 ]; then
  config=$(realpath "$1")
  cd "$(dirname "$0")"
  dir=$(mktemp -d)
  cp -r src/main/assets/. "$dir"
  cp "$config" "$dir/app_config.json"
  args=(-Dapp.assets="$dir")
else
  cd "$(dirname "$0")"
fi
mvn -q test -Dtest=StartShell -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
