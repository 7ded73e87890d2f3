/*
 * Builds JavaScript source text for pages where desktop-style extension scripts run on touch
 * screens, and the Kotlin side keeps no state of its own. The compat script is one self-running
 * function that stops early on a second run or on a device without touch. Its sections share only
 * window globals such as __WTA_MOBILE_COMPAT__, __WTA_DEVICE__, __WTA_VIEWPORT_INFO__ and
 * __WTA_RESTORE_SCROLL__. They report to other scripts through the custom events wta:urlchange,
 * wta:viewportresize and wta:keyboard, and through the --wta-keyboard-height CSS variable. The
 * popup builder returns a separate function text that hands an escaped id and path to
 * WtaExtBridge.openPopup.
 */
package unnamed

/**
 * Mobile compat layer for desktop-oriented extension content scripts running on touch devices.
 *
 * Extensions assume desktop interaction patterns:
 * - mouse events (click, mousedown/mouseup, hover)
 * - right-click context menus
 * - hover tooltips
 * - window resize events
 *
 * This script injects a compat shim layer that:
 * 1. Maps touch events to mouse and pointer equivalents
 * 2. Injects CSS that makes extension-injected UI touch-friendly
 * 3. Ensures mobile viewport constraints on extension-injected elements
 * 4. Provides right-click fallback via long-press on mobile
 * 5. Fixes scrolling/overflow issues from extension UI on mobile screens
 * 6. Reports virtual keyboard appearance so extension panels can adjust
 */
object MobileCompatScript {

    /**
     * Returns a constant script: an immediately invoked function whose sections each add their own
     * document or window listeners and keep their own closure state, so one touch feeds the
     * pointer, context-menu, tooltip, drag, double-tap and pinch handlers independently. The
     * pointer bridge follows only the first touch identifier; once a trusted touch pointerdown is
     * seen, it drops synthetic pointer, mousedown and mouseup events. Worked long press: a touch
     * at (100,100) starts a 500 ms timer; moving to (105,112) gives dy 12, over the 10 px limit,
     * so no contextmenu fires. A keyboard counts as shown when the viewport shrinks by more than
     * 100 px.
     */
    fun buildCompatScript(): String = "(function() {\n" +
        "    'use strict';\n" +
        "\n" +
        "    // ===== \u9632\u6b62\u91cd\u590d\u6ce8\u5165 =====\n" +
        "    if (window.__WTA_MOBILE_COMPAT__) return;\n" +
        "    window.__WTA_MOBILE_COMPAT__ = true;\n" +
        "\n" +
        "    // ==================== 0. \u8bbe\u5907\u68c0\u6d4b ====================\n" +
        "    // \u4e0d\u4f9d\u8d56 UA\uff08\u56e0\u4e3a\u53ef\u80fd\u5df2\u8bbe\u7f6e\u684c\u9762 UA\uff09\uff0c\u6539\u7528\u89e6\u6478\u80fd\u529b\u68c0\u6d4b\n" +
        "    var isTouchDevice = ('ontouchstart' in window) || (navigator.maxTouchPoints > 0);\n" +
        "    var isSmallScreen = (screen.width <= 1024) || (screen.height <= 1024);\n" +
        "    var isMobileDevice = isTouchDevice && isSmallScreen;\n" +
        "\n" +
        "    // \u5982\u679c\u4e0d\u662f\u79fb\u52a8\u8bbe\u5907\uff0c\u4e0d\u9700\u8981\u517c\u5bb9\u5c42\n" +
        "    if (!isTouchDevice) return;\n" +
        "\n" +
        "    // \u5bfc\u51fa\u8bbe\u5907\u4fe1\u606f\u4f9b\u5176\u4ed6\u811a\u672c\u4f7f\u7528\n" +
        "    window.__WTA_DEVICE__ = {\n" +
        "        isTouchDevice: isTouchDevice,\n" +
        "        isSmallScreen: isSmallScreen,\n" +
        "        isMobileDevice: isMobileDevice,\n" +
        "        screenWidth: screen.width,\n" +
        "        screenHeight: screen.height,\n" +
        "        dpr: window.devicePixelRatio || 1,\n" +
        "        safeAreaTop: 0,\n" +
        "        safeAreaBottom: 0\n" +
        "    };\n" +
        "\n" +
        "    // ==================== 1. CSS \u684c\u9762\u6a21\u62df\u5c42 ====================\n" +
        "    (function injectCompatCSS() {\n" +
        "        var css = [\n" +
        "            // --- \u89c6\u53e3\u7ea6\u675f ---\n" +
        "            // \u9632\u6b62\u6269\u5c55\u6ce8\u5165\u7684\u5143\u7d20\u5bfc\u81f4\u6c34\u5e73\u6eda\u52a8\n" +
        "            'html, body { overflow-x: hidden !important; max-width: 100vw !important; }',\n" +
        "\n" +
        "            // \u6269\u5c55\u6ce8\u5165\u7684\u5143\u7d20\uff1a\u7ea6\u675f\u5230\u89c6\u53e3\n" +
        "            '[data-wta-ext] { max-width: 100vw !important; box-sizing: border-box !important; }',\n" +
        "\n" +
        "            // \u6269\u5c55\u6ce8\u5165\u7684 fixed \u5b9a\u4f4d\u5f39\u51fa\u5c42\uff1a\u79fb\u52a8\u7aef\u81ea\u9002\u5e94\n" +
        "            '[data-wta-ext] [style*=\"position: fixed\"], [data-wta-ext] [style*=\"position:fixed\"] {',\n" +
        "            '  max-width: 100vw !important;',\n" +
        "            '  max-height: 100vh !important;',\n" +
        "            '  max-height: 100dvh !important;',\n" +
        "            '  overflow: auto !important;',\n" +
        "            '  -webkit-overflow-scrolling: touch !important;',\n" +
        "            '}',\n" +
        "\n" +
        "            // --- \u89e6\u6478\u76ee\u6807 ---\n" +
        "            // \u786e\u4fdd\u53ef\u4ea4\u4e92\u5143\u7d20\u7684\u6700\u5c0f\u89e6\u6478\u76ee\u6807\uff08WCAG 2.5.5\uff09\n" +
        "            '[data-wta-ext] button, [data-wta-ext] a, [data-wta-ext] [role=\"button\"],',\n" +
        "            '[data-wta-ext] input[type=\"checkbox\"], [data-wta-ext] input[type=\"radio\"],',\n" +
        "            '[data-wta-ext] select, [data-wta-ext] [tabindex] {',\n" +
        "            '  min-width: 36px; min-height: 36px;',\n" +
        "            '}',\n" +
        "\n" +
        "            // --- \u6eda\u52a8\u6761 ---\n" +
        "            // \u684c\u9762\u6269\u5c55\u53ef\u80fd\u81ea\u5b9a\u4e49\u6eda\u52a8\u6761\u6837\u5f0f\uff0c\u786e\u4fdd\u5728\u79fb\u52a8\u7aef\u53ef\u89c1\n" +
        "            '[data-wta-ext] ::-webkit-scrollbar { width: 4px !important; height: 4px !important; }',\n" +
        "            '[data-wta-ext] ::-webkit-scrollbar-thumb { background: rgba(0,0,0,0.3) !important; border-radius: 2px !important; }',\n" +
        "            '[data-wta-ext] ::-webkit-scrollbar-track { background: transparent !important; }',\n" +
        "\n" +
        "            // --- \u53cc\u51fb\u7f29\u653e\u6291\u5236 ---\n" +
        "            // \u9632\u6b62\u6269\u5c55 UI \u4e0a\u7684\u5feb\u901f\u64cd\u4f5c\u89e6\u53d1\u6d4f\u89c8\u5668\u53cc\u51fb\u7f29\u653e\n" +
        "            '[data-wta-ext] { touch-action: manipulation; }',\n" +
        "\n" +
        "            // --- Tooltip \u5bb9\u5668 ---\n" +
        "            '#__wta_tooltip__ {',\n" +
        "            '  position: fixed; z-index: 2147483645; pointer-events: none;',\n" +
        "            '  background: rgba(30,30,30,0.92); color: #fff; border-radius: 6px;',\n" +
        "            '  padding: 6px 12px; font-size: 13px; line-height: 1.4;',\n" +
        "            '  max-width: 260px; word-wrap: break-word; opacity: 0;',\n" +
        "            '  transition: opacity 0.15s; box-shadow: 0 2px 8px rgba(0,0,0,0.25);',\n" +
        "            '}',\n" +
        "            '#__wta_tooltip__.visible { opacity: 1; }',\n" +
        "\n" +
        "            // --- Safe Area ---\n" +
        "            // \u652f\u6301\u5218\u6d77\u5c4f/\u5706\u89d2\u5c4f\n" +
        "            '[data-wta-ext] [style*=\"position: fixed\"][style*=\"bottom: 0\"],',\n" +
        "            '[data-wta-ext] [style*=\"position:fixed\"][style*=\"bottom:0\"] {',\n" +
        "            '  padding-bottom: env(safe-area-inset-bottom, 0px) !important;',\n" +
        "            '}',\n" +
        "            '[data-wta-ext] [style*=\"position: fixed\"][style*=\"top: 0\"],',\n" +
        "            '[data-wta-ext] [style*=\"position:fixed\"][style*=\"top:0\"] {',\n" +
        "            '  padding-top: env(safe-area-inset-top, 0px) !important;',\n" +
        "            '}',\n" +
        "\n" +
        "            // --- \u6587\u672c\u9009\u62e9 ---\n" +
        "            // \u9632\u6b62\u6269\u5c55 UI \u4e2d\u8bef\u89e6\u53d1\u6587\u672c\u9009\u62e9\n" +
        "            '[data-wta-ext] button, [data-wta-ext] [role=\"button\"] {',\n" +
        "            '  -webkit-user-select: none; user-select: none;',\n" +
        "            '}'\n" +
        "        ].join('\\n');\n" +
        "\n" +
        "        var style = document.createElement('style');\n" +
        "        style.id = '__wta_mobile_compat_css__';\n" +
        "        style.textContent = css;\n" +
        "\n" +
        "        function ensureStyle() {\n" +
        "            if (!document.getElementById('__wta_mobile_compat_css__')) {\n" +
        "                (document.head || document.documentElement).appendChild(style);\n" +
        "            }\n" +
        "        }\n" +
        "\n" +
        "        if (document.head) {\n" +
        "            ensureStyle();\n" +
        "        } else {\n" +
        "            var obs = new MutationObserver(function() {\n" +
        "                if (document.head) { ensureStyle(); obs.disconnect(); }\n" +
        "            });\n" +
        "            var obsTarget = document.documentElement || document.body;\n" +
        "            if (obsTarget instanceof Node) {\n" +
        "                obs.observe(obsTarget, { childList: true, subtree: true });\n" +
        "            }\n" +
        "        }\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 2. \u5b8c\u6574\u6307\u9488\u4e8b\u4ef6\u6865 ====================\n" +
        "    // \u684c\u9762\u6269\u5c55\u4f9d\u8d56 mouse/pointer \u4e8b\u4ef6\uff0c\u79fb\u52a8\u7aef\u53ea\u6709 touch \u4e8b\u4ef6\u3002\n" +
        "    // \u6b64\u6865\u5b8c\u6574\u6620\u5c04 touch\u2192mouse+pointer \u4e8b\u4ef6\u94fe\u3002\n" +
        "    (function patchPointerEvents() {\n" +
        "        var lastTouchTarget = null;\n" +
        "        var activeTouchId = null;\n" +
        "        // A browser that fires its own pointer events for touch also fires pointer and tap mouse\n" +
        "        // events itself (its pointerdown comes before touchstart); those are then not repeated.\n" +
        "        var nativePointer = false;\n" +
        "        document.addEventListener('pointerdown', function(e) {\n" +
        "            if (e.isTrusted && e.pointerType === 'touch') nativePointer = true;\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        // \u521b\u5efa\u5408\u6210\u9f20\u6807\u4e8b\u4ef6\uff0c\u643a\u5e26\u6b63\u786e\u7684\u5750\u6807\n" +
        "        function syntheticMouse(type, touch, target, bubbles) {\n" +
        "            try {\n" +
        "                return new MouseEvent(type, {\n" +
        "                    bubbles: bubbles !== false,\n" +
        "                    cancelable: true,\n" +
        "                    view: window,\n" +
        "                    clientX: touch.clientX,\n" +
        "                    clientY: touch.clientY,\n" +
        "                    screenX: touch.screenX,\n" +
        "                    screenY: touch.screenY,\n" +
        "                    button: 0,\n" +
        "                    buttons: type === 'mouseup' ? 0 : 1\n" +
        "                });\n" +
        "            } catch(e) { return null; }\n" +
        "        }\n" +
        "\n" +
        "        // \u521b\u5efa\u5408\u6210\u6307\u9488\u4e8b\u4ef6\n" +
        "        function syntheticPointer(type, touch, target, isPrimary) {\n" +
        "            try {\n" +
        "                return new PointerEvent(type, {\n" +
        "                    bubbles: true,\n" +
        "                    cancelable: true,\n" +
        "                    view: window,\n" +
        "                    clientX: touch.clientX,\n" +
        "                    clientY: touch.clientY,\n" +
        "                    screenX: touch.screenX,\n" +
        "                    screenY: touch.screenY,\n" +
        "                    pointerId: 1,\n" +
        "                    pointerType: 'touch',\n" +
        "                    isPrimary: isPrimary !== false,\n" +
        "                    width: touch.radiusX ? touch.radiusX * 2 : 24,\n" +
        "                    height: touch.radiusY ? touch.radiusY * 2 : 24,\n" +
        "                    pressure: touch.force || 0.5\n" +
        "                });\n" +
        "            } catch(e) { return null; }\n" +
        "        }\n" +
        "\n" +
        "        function dispatch(target, event) {\n" +
        "            if (nativePointer && event && /^pointer|^mouse(down|up)$/.test(event.type)) return;\n" +
        "            if (target && event) {\n" +
        "                try { target.dispatchEvent(event); } catch(e) { /* dispatch failed */ }\n" +
        "            }\n" +
        "        }\n" +
        "\n" +
        "        document.addEventListener('touchstart', function(e) {\n" +
        "            if (activeTouchId !== null) return; // \u53ea\u8ddf\u8e2a\u7b2c\u4e00\u4e2a\u89e6\u70b9\n" +
        "            var touch = e.changedTouches[0];\n" +
        "            if (!touch) return;\n" +
        "            activeTouchId = touch.identifier;\n" +
        "            var target = e.target;\n" +
        "\n" +
        "            // \u79bb\u5f00\u4e0a\u4e00\u4e2a\u5143\u7d20\n" +
        "            if (lastTouchTarget && lastTouchTarget !== target) {\n" +
        "                dispatch(lastTouchTarget, syntheticPointer('pointerout', touch, lastTouchTarget));\n" +
        "                dispatch(lastTouchTarget, syntheticPointer('pointerleave', touch, lastTouchTarget));\n" +
        "                dispatch(lastTouchTarget, syntheticMouse('mouseout', touch, lastTouchTarget, true));\n" +
        "                dispatch(lastTouchTarget, syntheticMouse('mouseleave', touch, lastTouchTarget, false));\n" +
        "            }\n" +
        "\n" +
        "            lastTouchTarget = target;\n" +
        "\n" +
        "            // \u8fdb\u5165+\u6309\u4e0b\n" +
        "            dispatch(target, syntheticPointer('pointerover', touch, target));\n" +
        "            dispatch(target, syntheticPointer('pointerenter', touch, target));\n" +
        "            dispatch(target, syntheticPointer('pointerdown', touch, target));\n" +
        "            dispatch(target, syntheticMouse('mouseover', touch, target, true));\n" +
        "            dispatch(target, syntheticMouse('mouseenter', touch, target, false));\n" +
        "            dispatch(target, syntheticMouse('mousedown', touch, target));\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        document.addEventListener('touchmove', function(e) {\n" +
        "            var touch = null;\n" +
        "            for (var i = 0; i < e.changedTouches.length; i++) {\n" +
        "                if (e.changedTouches[i].identifier === activeTouchId) {\n" +
        "                    touch = e.changedTouches[i]; break;\n" +
        "                }\n" +
        "            }\n" +
        "            if (!touch) return;\n" +
        "            var target = document.elementFromPoint(touch.clientX, touch.clientY) || lastTouchTarget;\n" +
        "\n" +
        "            dispatch(target, syntheticPointer('pointermove', touch, target));\n" +
        "            dispatch(target, syntheticMouse('mousemove', touch, target));\n" +
        "\n" +
        "            // \u5982\u679c\u79fb\u52a8\u5230\u4e86\u65b0\u5143\u7d20\n" +
        "            if (target !== lastTouchTarget) {\n" +
        "                if (lastTouchTarget) {\n" +
        "                    dispatch(lastTouchTarget, syntheticMouse('mouseout', touch, lastTouchTarget, true));\n" +
        "                    dispatch(lastTouchTarget, syntheticMouse('mouseleave', touch, lastTouchTarget, false));\n" +
        "                }\n" +
        "                dispatch(target, syntheticMouse('mouseover', touch, target, true));\n" +
        "                dispatch(target, syntheticMouse('mouseenter', touch, target, false));\n" +
        "                lastTouchTarget = target;\n" +
        "            }\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        document.addEventListener('touchend', function(e) {\n" +
        "            var touch = null;\n" +
        "            for (var i = 0; i < e.changedTouches.length; i++) {\n" +
        "                if (e.changedTouches[i].identifier === activeTouchId) {\n" +
        "                    touch = e.changedTouches[i]; break;\n" +
        "                }\n" +
        "            }\n" +
        "            if (!touch) return;\n" +
        "            activeTouchId = null;\n" +
        "            var target = lastTouchTarget || e.target;\n" +
        "\n" +
        "            // \u91ca\u653e\n" +
        "            dispatch(target, syntheticPointer('pointerup', touch, target));\n" +
        "            dispatch(target, syntheticMouse('mouseup', touch, target));\n" +
        "\n" +
        "            // \u5ef6\u8fdf\u6e05\u9664 hover \u72b6\u6001\n" +
        "            var hoverTarget = target;\n" +
        "            setTimeout(function() {\n" +
        "                dispatch(hoverTarget, syntheticPointer('pointerout', touch, hoverTarget));\n" +
        "                dispatch(hoverTarget, syntheticPointer('pointerleave', touch, hoverTarget));\n" +
        "                dispatch(hoverTarget, syntheticMouse('mouseout', touch, hoverTarget, true));\n" +
        "                dispatch(hoverTarget, syntheticMouse('mouseleave', touch, hoverTarget, false));\n" +
        "                if (lastTouchTarget === hoverTarget) lastTouchTarget = null;\n" +
        "            }, 300);\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        document.addEventListener('touchcancel', function(e) {\n" +
        "            activeTouchId = null;\n" +
        "            if (lastTouchTarget) {\n" +
        "                try {\n" +
        "                    if (!nativePointer) lastTouchTarget.dispatchEvent(new PointerEvent('pointercancel', { bubbles: true }));\n" +
        "                } catch(ex) { /* dispatch failed */ }\n" +
        "                lastTouchTarget = null;\n" +
        "            }\n" +
        "        }, { passive: true, capture: true });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 3. \u53f3\u952e\u83dc\u5355\u6865 ====================\n" +
        "    // \u684c\u9762\uff1a\u53f3\u952e\u89e6\u53d1 contextmenu \u2192 \u79fb\u52a8\u7aef\uff1a\u957f\u6309 500ms \u89e6\u53d1\n" +
        "    (function patchContextMenu() {\n" +
        "        var longPressTimer = null;\n" +
        "        var longPressTarget = null;\n" +
        "        var LONG_PRESS_MS = 500;\n" +
        "        var startX = 0, startY = 0;\n" +
        "        var MOVE_THRESHOLD = 10;\n" +
        "\n" +
        "        document.addEventListener('touchstart', function(e) {\n" +
        "            if (longPressTimer) { clearTimeout(longPressTimer); longPressTimer = null; }\n" +
        "            var touch = e.touches[0];\n" +
        "            if (!touch || e.touches.length > 1) return;\n" +
        "            startX = touch.clientX;\n" +
        "            startY = touch.clientY;\n" +
        "            longPressTarget = e.target;\n" +
        "\n" +
        "            longPressTimer = setTimeout(function() {\n" +
        "                if (longPressTarget) {\n" +
        "                    try {\n" +
        "                        var evt = new MouseEvent('contextmenu', {\n" +
        "                            bubbles: true, cancelable: true,\n" +
        "                            clientX: startX, clientY: startY,\n" +
        "                            screenX: touch.screenX, screenY: touch.screenY,\n" +
        "                            button: 2, buttons: 2\n" +
        "                        });\n" +
        "                        longPressTarget.dispatchEvent(evt);\n" +
        "                    } catch(ex) { /* contextmenu dispatch failed */ }\n" +
        "                }\n" +
        "                longPressTimer = null;\n" +
        "            }, LONG_PRESS_MS);\n" +
        "        }, { passive: true, capture: false });\n" +
        "\n" +
        "        document.addEventListener('touchmove', function(e) {\n" +
        "            if (longPressTimer) {\n" +
        "                var touch = e.touches[0];\n" +
        "                if (touch && (Math.abs(touch.clientX - startX) > MOVE_THRESHOLD ||\n" +
        "                              Math.abs(touch.clientY - startY) > MOVE_THRESHOLD)) {\n" +
        "                    clearTimeout(longPressTimer);\n" +
        "                    longPressTimer = null;\n" +
        "                }\n" +
        "            }\n" +
        "        }, { passive: true, capture: false });\n" +
        "\n" +
        "        document.addEventListener('touchend', function() {\n" +
        "            if (longPressTimer) { clearTimeout(longPressTimer); longPressTimer = null; }\n" +
        "        }, { passive: true, capture: false });\n" +
        "\n" +
        "        document.addEventListener('touchcancel', function() {\n" +
        "            if (longPressTimer) { clearTimeout(longPressTimer); longPressTimer = null; }\n" +
        "        }, { passive: true, capture: false });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 4. Tooltip \u6865 ====================\n" +
        "    // \u684c\u9762\uff1ahover \u663e\u793a title \u5c5e\u6027 \u2192 \u79fb\u52a8\u7aef\uff1a\u957f\u6309\u663e\u793a tooltip\n" +
        "    (function patchTooltips() {\n" +
        "        var tooltipEl = null;\n" +
        "        var tooltipTimer = null;\n" +
        "\n" +
        "        function getTooltip() {\n" +
        "            if (!tooltipEl) {\n" +
        "                tooltipEl = document.createElement('div');\n" +
        "                tooltipEl.id = '__wta_tooltip__';\n" +
        "            }\n" +
        "            return tooltipEl;\n" +
        "        }\n" +
        "\n" +
        "        function showTooltip(text, x, y) {\n" +
        "            var tip = getTooltip();\n" +
        "            tip.textContent = text;\n" +
        "            if (!tip.parentNode) document.body.appendChild(tip);\n" +
        "            // \u5b9a\u4f4d\uff1a\u663e\u793a\u5728\u89e6\u6478\u70b9\u4e0a\u65b9\n" +
        "            var tipWidth = 260;\n" +
        "            var left = Math.max(8, Math.min(x - tipWidth / 2, window.innerWidth - tipWidth - 8));\n" +
        "            var top = Math.max(8, y - 50);\n" +
        "            tip.style.left = left + 'px';\n" +
        "            tip.style.top = top + 'px';\n" +
        "            tip.classList.add('visible');\n" +
        "        }\n" +
        "\n" +
        "        function hideTooltip() {\n" +
        "            if (tooltipEl) {\n" +
        "                tooltipEl.classList.remove('visible');\n" +
        "            }\n" +
        "        }\n" +
        "\n" +
        "        document.addEventListener('touchstart', function(e) {\n" +
        "            hideTooltip();\n" +
        "            if (tooltipTimer) { clearTimeout(tooltipTimer); tooltipTimer = null; }\n" +
        "            var target = e.target;\n" +
        "            var touch = e.touches[0];\n" +
        "            if (!touch) return;\n" +
        "\n" +
        "            // \u67e5\u627e\u5e26 title \u7684\u6700\u8fd1\u7956\u5148\n" +
        "            var el = target;\n" +
        "            var title = '';\n" +
        "            while (el && el !== document.body) {\n" +
        "                title = el.getAttribute('title') || el.getAttribute('data-tooltip') || '';\n" +
        "                if (title) break;\n" +
        "                el = el.parentElement;\n" +
        "            }\n" +
        "            if (!title) return;\n" +
        "\n" +
        "            var tx = touch.clientX, ty = touch.clientY;\n" +
        "            tooltipTimer = setTimeout(function() {\n" +
        "                showTooltip(title, tx, ty);\n" +
        "            }, 600);\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        document.addEventListener('touchmove', function() {\n" +
        "            if (tooltipTimer) { clearTimeout(tooltipTimer); tooltipTimer = null; }\n" +
        "        }, { passive: true, capture: true });\n" +
        "\n" +
        "        document.addEventListener('touchend', function() {\n" +
        "            if (tooltipTimer) { clearTimeout(tooltipTimer); tooltipTimer = null; }\n" +
        "            setTimeout(hideTooltip, 1500);\n" +
        "        }, { passive: true, capture: true });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 5. \u62d6\u653e\u6865 ====================\n" +
        "    // \u684c\u9762\u62d6\u653e \u2192 \u79fb\u52a8\u7aef\u89e6\u6478\u62d6\u52a8\n" +
        "    (function patchDragDrop() {\n" +
        "        var dragSource = null;\n" +
        "        var dragData = {};\n" +
        "        var dtStub = null;\n" +
        "        var isDragging = false;\n" +
        "        var DRAG_THRESHOLD = 10;\n" +
        "        var startX = 0, startY = 0;\n" +
        "\n" +
        "        // A DragEvent takes only a real DataTransfer when made, so the stub is set on each event.\n" +
        "        function withData(evt) {\n" +
        "            Object.defineProperty(evt, 'dataTransfer', { value: dtStub });\n" +
        "            return evt;\n" +
        "        }\n" +
        "\n" +
        "        document.addEventListener('touchstart', function(e) {\n" +
        "            var target = e.target;\n" +
        "            // \u53ea\u5bf9 draggable \u5143\u7d20\u542f\u7528\n" +
        "            var draggable = target.closest('[draggable=\"true\"]');\n" +
        "            if (!draggable) return;\n" +
        "            var touch = e.touches[0];\n" +
        "            if (!touch) return;\n" +
        "            startX = touch.clientX;\n" +
        "            startY = touch.clientY;\n" +
        "            dragSource = draggable;\n" +
        "            isDragging = false;\n" +
        "            dragData = {};\n" +
        "        }, { passive: true, capture: false });\n" +
        "\n" +
        "        document.addEventListener('touchmove', function(e) {\n" +
        "            if (!dragSource) return;\n" +
        "            var touch = e.touches[0];\n" +
        "            if (!touch) return;\n" +
        "            var dx = touch.clientX - startX, dy = touch.clientY - startY;\n" +
        "\n" +
        "            if (!isDragging && (Math.abs(dx) > DRAG_THRESHOLD || Math.abs(dy) > DRAG_THRESHOLD)) {\n" +
        "                isDragging = true;\n" +
        "                // \u5f00\u59cb\u62d6\u52a8\n" +
        "                try {\n" +
        "                    dtStub = {\n" +
        "                        setData: function(t,v) { dragData[t] = v; },\n" +
        "                        getData: function(t) { return dragData[t] || ''; },\n" +
        "                        types: [], effectAllowed: 'all', dropEffect: 'move',\n" +
        "                        files: [], items: []\n" +
        "                    };\n" +
        "                    var dragStartEvt = withData(new DragEvent('dragstart', {\n" +
        "                        bubbles: true, cancelable: true\n" +
        "                    }));\n" +
        "                    // Without DragEvent, fall back to a CustomEvent\n" +
        "                    dragSource.dispatchEvent(dragStartEvt);\n" +
        "                } catch(ex) {\n" +
        "                    var ce = withData(new CustomEvent('dragstart', { bubbles: true, detail: { source: dragSource } }));\n" +
        "                    dragSource.dispatchEvent(ce);\n" +
        "                }\n" +
        "            }\n" +
        "\n" +
        "            if (isDragging) {\n" +
        "                e.preventDefault(); // the page must not scroll under the drag\n" +
        "                var dropTarget = document.elementFromPoint(touch.clientX, touch.clientY);\n" +
        "                if (dropTarget) {\n" +
        "                    try {\n" +
        "                        dropTarget.dispatchEvent(withData(new DragEvent('dragover', {\n" +
        "                            bubbles: true, cancelable: true,\n" +
        "                            clientX: touch.clientX, clientY: touch.clientY\n" +
        "                        })));\n" +
        "                    } catch(ex) { /* drag event dispatch failed */ }\n" +
        "                }\n" +
        "            }\n" +
        "        }, { passive: false, capture: false });\n" +
        "\n" +
        "        document.addEventListener('touchend', function(e) {\n" +
        "            if (isDragging && dragSource) {\n" +
        "                var touch = e.changedTouches[0];\n" +
        "                var dropTarget = touch ? document.elementFromPoint(touch.clientX, touch.clientY) : null;\n" +
        "                if (dropTarget) {\n" +
        "                    try {\n" +
        "                        dropTarget.dispatchEvent(withData(new DragEvent('drop', {\n" +
        "                            bubbles: true, cancelable: true,\n" +
        "                            clientX: touch.clientX, clientY: touch.clientY\n" +
        "                        })));\n" +
        "                    } catch(ex) { /* drop dispatch failed */ }\n" +
        "                }\n" +
        "                try {\n" +
        "                    dragSource.dispatchEvent(withData(new DragEvent('dragend', { bubbles: true })));\n" +
        "                } catch(ex) { /* dragend dispatch failed */ }\n" +
        "            }\n" +
        "            dragSource = null;\n" +
        "            isDragging = false;\n" +
        "            dragData = {};\n" +
        "        }, { passive: true, capture: false });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 6. \u7a97\u53e3/\u65b9\u5411\u53d8\u5316\u6865 ====================\n" +
        "    // \u79fb\u52a8\u7aef\u65b9\u5411\u53d8\u5316 \u2192 \u684c\u9762\u7684 window resize \u4e8b\u4ef6\n" +
        "    (function patchResizeEvents() {\n" +
        "        var lastWidth = window.innerWidth;\n" +
        "        var lastHeight = window.innerHeight;\n" +
        "\n" +
        "        // \u76d1\u542c orientationchange \u5e76\u6d3e\u53d1 resize\n" +
        "        window.addEventListener('orientationchange', function() {\n" +
        "            setTimeout(function() {\n" +
        "                if (window.innerWidth !== lastWidth || window.innerHeight !== lastHeight) {\n" +
        "                    lastWidth = window.innerWidth;\n" +
        "                    lastHeight = window.innerHeight;\n" +
        "                    try {\n" +
        "                        window.dispatchEvent(new Event('resize'));\n" +
        "                    } catch(e) { /* resize dispatch failed */ }\n" +
        "                }\n" +
        "            }, 200); // \u5ef6\u8fdf\u7b49\u5f85\u65b9\u5411\u53d8\u5316\u5b8c\u6210\n" +
        "        });\n" +
        "\n" +
        "        // \u89c6\u89c9\u89c6\u53e3 resize \u4e5f\u901a\u77e5\uff08\u5904\u7406\u865a\u62df\u952e\u76d8\u5f39\u51fa\uff09\n" +
        "        if (window.visualViewport) {\n" +
        "            window.visualViewport.addEventListener('resize', function() {\n" +
        "                try {\n" +
        "                    window.dispatchEvent(new CustomEvent('wta:viewportresize', {\n" +
        "                        detail: {\n" +
        "                            width: window.visualViewport.width,\n" +
        "                            height: window.visualViewport.height,\n" +
        "                            offsetTop: window.visualViewport.offsetTop,\n" +
        "                            offsetLeft: window.visualViewport.offsetLeft\n" +
        "                        }\n" +
        "                    }));\n" +
        "                } catch(e) { /* viewport resize dispatch failed */ }\n" +
        "            });\n" +
        "        }\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 7. SPA \u5bfc\u822a\u4e8b\u4ef6 ====================\n" +
        "    (function patchSPANavigation() {\n" +
        "        var _pushState = history.pushState;\n" +
        "        var _replaceState = history.replaceState;\n" +
        "\n" +
        "        function dispatchUrlChange(method, url, oldUrl) {\n" +
        "            try {\n" +
        "                window.dispatchEvent(new CustomEvent('wta:urlchange', {\n" +
        "                    detail: { method: method, url: url || location.href, oldUrl: oldUrl, timestamp: Date.now() }\n" +
        "                }));\n" +
        "                setTimeout(function() {\n" +
        "                    window.dispatchEvent(new PopStateEvent('popstate', { state: history.state }));\n" +
        "                }, 0);\n" +
        "            } catch(e) { /* URL change dispatch failed */ }\n" +
        "        }\n" +
        "\n" +
        "        history.pushState = function(state, title, url) {\n" +
        "            var oldUrl = location.href;\n" +
        "            var result = _pushState.apply(this, arguments);\n" +
        "            dispatchUrlChange('pushState', url ? new URL(url, location.href).href : location.href, oldUrl);\n" +
        "            return result;\n" +
        "        };\n" +
        "\n" +
        "        history.replaceState = function(state, title, url) {\n" +
        "            var oldUrl = location.href;\n" +
        "            var result = _replaceState.apply(this, arguments);\n" +
        "            dispatchUrlChange('replaceState', url ? new URL(url, location.href).href : location.href, oldUrl);\n" +
        "            return result;\n" +
        "        };\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 8. Viewport \u4fdd\u62a4 ====================\n" +
        "    (function protectViewport() {\n" +
        "        var locked = false;\n" +
        "        var obs = new MutationObserver(function(mutations) {\n" +
        "            for (var i = 0; i < mutations.length; i++) {\n" +
        "                var added = mutations[i].addedNodes;\n" +
        "                for (var j = 0; j < added.length; j++) {\n" +
        "                    var node = added[j];\n" +
        "                    if (node.tagName === 'META' && node.name === 'viewport' && locked) {\n" +
        "                        if (node.getAttribute('data-wta-ext')) {\n" +
        "                            node.parentNode && node.parentNode.removeChild(node);\n" +
        "                        }\n" +
        "                    }\n" +
        "                }\n" +
        "            }\n" +
        "        });\n" +
        "\n" +
        "        function lock() {\n" +
        "            if (document.querySelector('meta[name=\"viewport\"]')) {\n" +
        "                locked = true;\n" +
        "                var obsTarget = document.head || document.documentElement || document.body;\n" +
        "                if (obsTarget instanceof Node) {\n" +
        "                    obs.observe(obsTarget, { childList: true, subtree: true });\n" +
        "                }\n" +
        "            }\n" +
        "        }\n" +
        "\n" +
        "        if (document.readyState === 'loading') {\n" +
        "            document.addEventListener('DOMContentLoaded', lock);\n" +
        "        } else { lock(); }\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 9. \u684c\u9762 API Shim ====================\n" +
        "    (function shimDesktopAPIs() {\n" +
        "        // --- matchMedia: \u5047\u88c5\u4e3a\u684c\u9762\u8bbe\u5907 ---\n" +
        "        // \u6269\u5c55\u7528 hover/pointer \u5a92\u4f53\u67e5\u8be2\u68c0\u6d4b\u684c\u9762\u7aef\uff0c\u51b3\u5b9a\u662f\u5426\u663e\u793a hover UI\u3002\n" +
        "        // \u6211\u4eec\u5047\u88c5\u4e3a\u684c\u9762\uff0c\u914d\u5408\u89e6\u6478\u4e8b\u4ef6\u6865\u8ba9 hover UI \u5b9e\u9645\u53ef\u7528\u3002\n" +
        "        var _matchMedia = window.matchMedia;\n" +
        "        if (_matchMedia) {\n" +
        "            window.matchMedia = function(query) {\n" +
        "                var result = _matchMedia.call(window, query);\n" +
        "                // The list's own methods and media only work on the list itself, so the override\n" +
        "                // hands them on bound to it.\n" +
        "                var own = { media: { get: function() { return result.media; } } };\n" +
        "                ['addListener', 'removeListener', 'addEventListener', 'removeEventListener', 'dispatchEvent'].forEach(function(name) {\n" +
        "                    if (typeof result[name] === 'function') own[name] = { value: result[name].bind(result) };\n" +
        "                });\n" +
        "\n" +
        "                // hover: hover \u2192 true\uff08\u6211\u4eec\u7684\u89e6\u6478\u6865\u8ba9 hover \u53ef\u7528\uff09\n" +
        "                if (/\\(hover:\\s*hover\\)/.test(query) && !result.matches) {\n" +
        "                    return Object.create(result, Object.assign(own, {\n" +
        "                        matches: { get: function() { return true; } }\n" +
        "                    }));\n" +
        "                }\n" +
        "                // hover: none \u2192 false\n" +
        "                if (/\\(hover:\\s*none\\)/.test(query) && result.matches) {\n" +
        "                    return Object.create(result, Object.assign(own, {\n" +
        "                        matches: { get: function() { return false; } }\n" +
        "                    }));\n" +
        "                }\n" +
        "                // pointer: fine \u2192 true\n" +
        "                if (/\\(pointer:\\s*fine\\)/.test(query) && !result.matches) {\n" +
        "                    return Object.create(result, Object.assign(own, {\n" +
        "                        matches: { get: function() { return true; } }\n" +
        "                    }));\n" +
        "                }\n" +
        "                // pointer: coarse \u2192 false\n" +
        "                if (/\\(pointer:\\s*coarse\\)/.test(query) && result.matches) {\n" +
        "                    return Object.create(result, Object.assign(own, {\n" +
        "                        matches: { get: function() { return false; } }\n" +
        "                    }));\n" +
        "                }\n" +
        "                return result;\n" +
        "            };\n" +
        "        }\n" +
        "\n" +
        "        // --- requestIdleCallback polyfill ---\n" +
        "        if (typeof window.requestIdleCallback !== 'function') {\n" +
        "            window.requestIdleCallback = function(cb, opts) {\n" +
        "                var start = Date.now();\n" +
        "                return setTimeout(function() {\n" +
        "                    cb({\n" +
        "                        didTimeout: false,\n" +
        "                        timeRemaining: function() { return Math.max(0, 50 - (Date.now() - start)); }\n" +
        "                    });\n" +
        "                }, opts && opts.timeout ? Math.min(opts.timeout, 100) : 1);\n" +
        "            };\n" +
        "            window.cancelIdleCallback = function(id) { clearTimeout(id); };\n" +
        "        }\n" +
        "\n" +
        "        // --- navigator.userAgentData shim ---\n" +
        "        // \u90e8\u5206\u6269\u5c55\u4f7f\u7528 navigator.userAgentData \u68c0\u6d4b\u5e73\u53f0\n" +
        "        if (!navigator.userAgentData) {\n" +
        "            try {\n" +
        "                Object.defineProperty(navigator, 'userAgentData', {\n" +
        "                    value: {\n" +
        "                        brands: [\n" +
        "                            { brand: 'Chromium', version: '120' },\n" +
        "                            { brand: 'Google Chrome', version: '120' },\n" +
        "                            { brand: 'Not_A Brand', version: '8' }\n" +
        "                        ],\n" +
        "                        mobile: false, // \u5047\u88c5\u684c\u9762\n" +
        "                        platform: 'Windows',\n" +
        "                        getHighEntropyValues: function(hints) {\n" +
        "                            return Promise.resolve({\n" +
        "                                brands: this.brands,\n" +
        "                                mobile: false,\n" +
        "                                platform: 'Windows',\n" +
        "                                platformVersion: '10.0.0',\n" +
        "                                architecture: 'x86',\n" +
        "                                model: '',\n" +
        "                                uaFullVersion: '120.0.0.0',\n" +
        "                                fullVersionList: this.brands\n" +
        "                            });\n" +
        "                        }\n" +
        "                    },\n" +
        "                    configurable: true\n" +
        "                });\n" +
        "            } catch(e) { /* userAgentData override failed */ }\n" +
        "        }\n" +
        "\n" +
        "        // --- \u8bbe\u5907\u4fe1\u606f\u8f85\u52a9 ---\n" +
        "        if (!window.__WTA_VIEWPORT_INFO__) {\n" +
        "            Object.defineProperty(window, '__WTA_VIEWPORT_INFO__', {\n" +
        "                value: {\n" +
        "                    isMobile: true, isTouch: true,\n" +
        "                    screenWidth: screen.width, screenHeight: screen.height,\n" +
        "                    devicePixelRatio: window.devicePixelRatio || 1\n" +
        "                },\n" +
        "                writable: false, configurable: false\n" +
        "            });\n" +
        "        }\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 10. \u6eda\u52a8/\u6ea2\u51fa\u4fee\u590d ====================\n" +
        "    (function fixScrolling() {\n" +
        "        var bodyObserver = null;\n" +
        "\n" +
        "        function watchBody() {\n" +
        "            if (!document.body || bodyObserver) return;\n" +
        "            var lastOverflow = '';\n" +
        "            bodyObserver = new MutationObserver(function() {\n" +
        "                var cur = document.body.style.overflow || '';\n" +
        "                if (cur === 'hidden' && lastOverflow !== 'hidden') {\n" +
        "                    document.body.setAttribute('data-wta-original-overflow', lastOverflow);\n" +
        "                }\n" +
        "                lastOverflow = cur;\n" +
        "            });\n" +
        "            if (document.body instanceof Node) {\n" +
        "                bodyObserver.observe(document.body, { attributes: true, attributeFilter: ['style'] });\n" +
        "            }\n" +
        "        }\n" +
        "\n" +
        "        if (document.body) { watchBody(); }\n" +
        "        else { document.addEventListener('DOMContentLoaded', watchBody); }\n" +
        "\n" +
        "        window.__WTA_RESTORE_SCROLL__ = function() {\n" +
        "            if (document.body) {\n" +
        "                var orig = document.body.getAttribute('data-wta-original-overflow') || '';\n" +
        "                document.body.style.overflow = orig;\n" +
        "                document.body.removeAttribute('data-wta-original-overflow');\n" +
        "            }\n" +
        "        };\n" +
        "\n" +
        "        // \u9632\u6b62\u6269\u5c55\u5f39\u51fa\u5c42\u7684 wheel \u4e8b\u4ef6\u6cc4\u6f0f\u5230 body\n" +
        "        document.addEventListener('wheel', function(e) {\n" +
        "            var el = e.target;\n" +
        "            while (el && el !== document.body) {\n" +
        "                if (el.getAttribute && el.getAttribute('data-wta-ext')) {\n" +
        "                    var s = window.getComputedStyle(el);\n" +
        "                    if (s.overflow === 'auto' || s.overflow === 'scroll' ||\n" +
        "                        s.overflowY === 'auto' || s.overflowY === 'scroll') {\n" +
        "                        // \u5728\u6269\u5c55\u5f39\u51fa\u5c42\u5185\uff0c\u68c0\u67e5\u662f\u5426\u5230\u8fbe\u6eda\u52a8\u8fb9\u754c\n" +
        "                        var atTop = el.scrollTop <= 0 && e.deltaY < 0;\n" +
        "                        var atBottom = (el.scrollTop + el.clientHeight >= el.scrollHeight - 1) && e.deltaY > 0;\n" +
        "                        if (atTop || atBottom) {\n" +
        "                            e.preventDefault();\n" +
        "                        }\n" +
        "                        return;\n" +
        "                    }\n" +
        "                }\n" +
        "                el = el.parentElement;\n" +
        "            }\n" +
        "        }, { passive: false });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 11. \u865a\u62df\u952e\u76d8\u9002\u914d ====================\n" +
        "    // \u865a\u62df\u952e\u76d8\u5f39\u51fa\u65f6 viewport \u9ad8\u5ea6\u53d8\u5316\uff0cfixed \u5b9a\u4f4d\u5143\u7d20\u53ef\u80fd\u504f\u79fb\n" +
        "    (function patchVirtualKeyboard() {\n" +
        "        if (!window.visualViewport) return;\n" +
        "\n" +
        "        var initialHeight = window.visualViewport.height;\n" +
        "        var initialWidth = window.visualViewport.width;\n" +
        "        var keyboardVisible = false;\n" +
        "\n" +
        "        window.visualViewport.addEventListener('resize', function() {\n" +
        "            var currentHeight = window.visualViewport.height;\n" +
        "            // A rotation changes the width; its new height is the one a keyboard is measured from.\n" +
        "            if (window.visualViewport.width !== initialWidth) {\n" +
        "                initialWidth = window.visualViewport.width;\n" +
        "                initialHeight = currentHeight;\n" +
        "            }\n" +
        "            var heightDiff = initialHeight - currentHeight;\n" +
        "            var wasVisible = keyboardVisible;\n" +
        "            keyboardVisible = heightDiff > 100; // \u952e\u76d8\u901a\u5e38 > 100px\n" +
        "\n" +
        "            if (keyboardVisible !== wasVisible) {\n" +
        "                try {\n" +
        "                    window.dispatchEvent(new CustomEvent('wta:keyboard', {\n" +
        "                        detail: {\n" +
        "                            visible: keyboardVisible,\n" +
        "                            height: keyboardVisible ? heightDiff : 0,\n" +
        "                            viewportHeight: currentHeight\n" +
        "                        }\n" +
        "                    }));\n" +
        "                } catch(e) { /* keyboard event dispatch failed */ }\n" +
        "\n" +
        "                // \u8c03\u6574\u6269\u5c55\u7684 fixed \u5e95\u90e8\u5143\u7d20\uff0c\u907f\u514d\u88ab\u952e\u76d8\u906e\u6321\n" +
        "                document.documentElement.style.setProperty(\n" +
        "                    '--wta-keyboard-height',\n" +
        "                    keyboardVisible ? heightDiff + 'px' : '0px'\n" +
        "                );\n" +
        "            }\n" +
        "        });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 12. \u53cc\u51fb\u4e8b\u4ef6\u6865 ====================\n" +
        "    // \u67d0\u4e9b\u6269\u5c55\u4f7f\u7528 dblclick \u4e8b\u4ef6\uff0c\u79fb\u52a8\u7aef\u9700\u8981\u6a21\u62df\n" +
        "    (function patchDblClick() {\n" +
        "        var lastTapTime = 0;\n" +
        "        var lastTapTarget = null;\n" +
        "        var DOUBLE_TAP_MS = 300;\n" +
        "\n" +
        "        document.addEventListener('touchend', function(e) {\n" +
        "            var now = Date.now();\n" +
        "            var target = e.target;\n" +
        "            if (now - lastTapTime < DOUBLE_TAP_MS && lastTapTarget === target) {\n" +
        "                var touch = e.changedTouches[0];\n" +
        "                if (touch) {\n" +
        "                    try {\n" +
        "                        target.dispatchEvent(new MouseEvent('dblclick', {\n" +
        "                            bubbles: true, cancelable: true,\n" +
        "                            clientX: touch.clientX, clientY: touch.clientY\n" +
        "                        }));\n" +
        "                    } catch(ex) { /* dblclick dispatch failed */ }\n" +
        "                }\n" +
        "                lastTapTime = 0;\n" +
        "                lastTapTarget = null;\n" +
        "            } else {\n" +
        "                lastTapTime = now;\n" +
        "                lastTapTarget = target;\n" +
        "            }\n" +
        "        }, { passive: true, capture: true });\n" +
        "    })();\n" +
        "\n" +
        "    // ==================== 13. \u6eda\u8f6e\u4e8b\u4ef6\u6a21\u62df ====================\n" +
        "    // \u684c\u9762\u6269\u5c55\u53ef\u80fd\u76d1\u542c wheel \u4e8b\u4ef6\uff08\u5982\u81ea\u5b9a\u4e49\u6eda\u52a8\uff09\uff0c\u79fb\u52a8\u7aef\u6ca1\u6709\u6eda\u8f6e\n" +
        "    // \u5c06\u4e24\u6307\u634f\u5408\u7f29\u653e\u624b\u52bf\u6620\u5c04\u4e3a wheel \u4e8b\u4ef6\uff08ctrl+wheel = zoom \u662f\u684c\u9762\u60ef\u4f8b\uff09\n" +
        "    (function patchWheelEvents() {\n" +
        "        var lastScale = 1;\n" +
        "\n" +
        "        document.addEventListener('touchstart', function(e) {\n" +
        "            if (e.touches.length === 2) {\n" +
        "                var dx = e.touches[0].clientX - e.touches[1].clientX;\n" +
        "                var dy = e.touches[0].clientY - e.touches[1].clientY;\n" +
        "                lastScale = Math.sqrt(dx * dx + dy * dy);\n" +
        "            }\n" +
        "        }, { passive: true });\n" +
        "\n" +
        "        document.addEventListener('touchmove', function(e) {\n" +
        "            if (e.touches.length === 2) {\n" +
        "                var dx = e.touches[0].clientX - e.touches[1].clientX;\n" +
        "                var dy = e.touches[0].clientY - e.touches[1].clientY;\n" +
        "                var scale = Math.sqrt(dx * dx + dy * dy);\n" +
        "                var delta = lastScale - scale;\n" +
        "                lastScale = scale;\n" +
        "\n" +
        "                var cx = (e.touches[0].clientX + e.touches[1].clientX) / 2;\n" +
        "                var cy = (e.touches[0].clientY + e.touches[1].clientY) / 2;\n" +
        "                var target = document.elementFromPoint(cx, cy) || document.body;\n" +
        "\n" +
        "                try {\n" +
        "                    target.dispatchEvent(new WheelEvent('wheel', {\n" +
        "                        bubbles: true, cancelable: true,\n" +
        "                        clientX: cx, clientY: cy,\n" +
        "                        deltaY: delta, deltaMode: 0,\n" +
        "                        ctrlKey: true // ctrl+wheel = zoom on desktop\n" +
        "                    }));\n" +
        "                } catch(ex) { /* wheel dispatch failed */ }\n" +
        "            }\n" +
        "        }, { passive: true });\n" +
        "    })();\n" +
        "\n" +
        "})();"

    /**
     * Builds a JS function that opens an extension popup through WtaExtBridge,
     * logging the popup URL when the bridge is not available.
     */
    fun buildOpenPopupScript(extensionId: String, popupPath: String): String {
        // Escape backslashes first so the values cannot break out of the quoted JS strings
        val safeId = extensionId.replace("\\", "\\\\").replace("'", "\\'")
        // Same two passes as the id. For the path a'b\c, the backslash pass gives a'b\\c and the
        // quote pass then gives a\'b\\c. With the quote pass first, the result would be a\'b\c,
        // and the backslash pass would then double the inserted backslash to a\\'b\\c. The quote
        // would then close the JS string.
        val safePath = popupPath.replace("\\", "\\\\").replace("'", "\\'")
        // Yields the text of an anonymous function expression, not a call, so the receiver must
        // invoke it before anything happens. trimIndent drops the blank first and last lines and
        // the 12-space indent common to the rest, so the text starts with function() at column
        // zero. The escaped id and path sit inside single-quoted literals in both branches. If no
        // WtaExtBridge with a callable openPopup exists, the code only logs a URL made of the
        // chrome-extension scheme, the id, a slash and the path.
        return ("\n" +
            "            function() {\n" +
            "                if (typeof WtaExtBridge !== 'undefined' && typeof WtaExtBridge.openPopup === 'function') {\n" +
            "                    WtaExtBridge.openPopup('" + safeId + "', '" + safePath + "');\n" +
            "                } else {\n" +
            "                    // Fallback: \u5728\u9762\u677f iframe \u4e2d\u52a0\u8f7d popup\n" +
            "                    var url = 'chrome-extension://" + safeId + "/" + safePath + "';\n" +
            "                    console.log('[WTA] Opening popup: ' + url);\n" +
            "                }\n" +
            "            }\n" +
            "        ").trimIndent()
    }
}
