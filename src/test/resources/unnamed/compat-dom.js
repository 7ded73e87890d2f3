// Test data: a small fake touch browser (window, document, events, timers, history, media queries,
// visual viewport) that MobileCompatScript's compat script runs on under Rhino in ConsoleFindTest.
var window = this;
var now = 0, timers = [], errors = [];
function setTimeout(fn, ms) { timers.push({ at: now + (ms || 0), fn: fn }); return timers.length; }
function clearTimeout(id) { if (id && timers[id - 1]) timers[id - 1].fn = null; }
function advance(ms) {
    now += ms;
    for (var i = 0; i < timers.length; i++) {
        var t = timers[i];
        if (t.fn && t.at <= now) { var fn = t.fn; t.fn = null; fn(); }
    }
}

function EventTarget() { this.listeners = {}; }
EventTarget.prototype.addEventListener = function (type, fn) { (this.listeners[type] = this.listeners[type] || []).push(fn); };
EventTarget.prototype.removeEventListener = function (type, fn) {
    var list = this.listeners[type] || [];
    if (list.indexOf(fn) >= 0) list.splice(list.indexOf(fn), 1);
};
EventTarget.prototype.dispatchEvent = function (e) {
    if (!e.target) e.target = this;
    for (var node = this; node; node = e.bubbles ? node.parentNode : null) {
        // A listener's error is reported, as a browser does, and the other listeners still run.
        (node.listeners[e.type] || []).slice().forEach(function (fn) { try { fn.call(node, e); } catch (err) { errors.push(String(err)); } });
    }
    return !e.defaultPrevented;
};
window.listeners = {};
window.addEventListener = EventTarget.prototype.addEventListener;
window.removeEventListener = EventTarget.prototype.removeEventListener;
window.dispatchEvent = EventTarget.prototype.dispatchEvent;

function Event(type, init) {
    init = init || {};
    this.type = type;
    this.bubbles = !!init.bubbles;
    this.cancelable = !!init.cancelable;
    this.defaultPrevented = false;
    this.isTrusted = false;
    for (var key in init) if (!(key in this)) this[key] = init[key];
}
Event.prototype.preventDefault = function () { if (this.cancelable) this.defaultPrevented = true; };
function eventType(check) {
    var type = function (name, init) { if (check) check(init || {}); Event.call(this, name, init); };
    type.prototype = Object.create(Event.prototype);
    return type;
}
var CustomEvent = eventType(), MouseEvent = eventType(), PointerEvent = eventType(), WheelEvent = eventType(),
    PopStateEvent = eventType();
function DataTransfer() {}
// Like a browser's, the DragEvent constructor takes only a real DataTransfer.
var DragEvent = eventType(function (init) {
    if (init.dataTransfer != null && !(init.dataTransfer instanceof DataTransfer)) {
        throw new TypeError("Failed to convert value to 'DataTransfer'");
    }
});

function Node() { EventTarget.call(this); }
Node.prototype = Object.create(EventTarget.prototype);
function Element(tag, attrs) {
    Node.call(this);
    this.tagName = tag;
    this.attrs = attrs || {};
    this.children = [];
    this.parentNode = this.parentElement = null;
    this.style = { setProperty: function (name, value) { this[name] = value; } };
    this.classList = { names: {}, add: function (name) { this.names[name] = true; }, remove: function (name) { delete this.names[name]; } };
}
Element.prototype = Object.create(Node.prototype);
Element.prototype.getAttribute = function (name) { return name in this.attrs ? this.attrs[name] : null; };
Element.prototype.setAttribute = function (name, value) { this.attrs[name] = String(value); };
Element.prototype.appendChild = function (child) {
    child.parentNode = this;
    child.parentElement = this.tagName === '#document' ? null : this;
    this.children.push(child);
    return child;
};
Element.prototype.closest = function (selector) {
    var m = /^\[([\w-]+)="(\w+)"\]$/.exec(selector);
    for (var el = this; el; el = el.parentElement) if (el.getAttribute(m[1]) === m[2]) return el;
    return null;
};

var document = new Element('#document');
document.parentNode = window;
document.readyState = 'complete';
document.documentElement = document.appendChild(new Element('HTML'));
document.head = document.documentElement.appendChild(new Element('HEAD'));
document.body = document.documentElement.appendChild(new Element('BODY'));
document.createElement = function (tag) { return new Element(tag.toUpperCase()); };
document.getElementById = function (id) {
    function find(el) {
        if (el.id === id) return el;
        for (var i = 0; i < el.children.length; i++) { var found = find(el.children[i]); if (found) return found; }
        return null;
    }
    return find(document);
};
document.querySelector = function () { return null; };
document.elementFromPoint = function () { return null; };
function element(attrs) { return document.body.appendChild(new Element('DIV', attrs)); }

function MutationObserver() {}
MutationObserver.prototype.observe = function () {};
MutationObserver.prototype.disconnect = function () {};

var screen = { width: 400, height: 800 };
var navigator = { maxTouchPoints: 5 };
window.ontouchstart = null;
window.innerWidth = 400;
window.innerHeight = 800;
window.visualViewport = new EventTarget();
visualViewport.width = 400;
visualViewport.height = 800;

var location = { href: 'https://site.test/a' };
function URL(url, base) { this.href = /^\w+:/.test(url) ? url : base.replace(/^(\w+:\/\/[^\/]+).*$/, '$1') + url; }
var history = {
    state: null,
    pushState: function (state, title, url) { this.state = state; if (url) location.href = new URL(url, location.href).href; },
    replaceState: function (state, title, url) { this.state = state; if (url) location.href = new URL(url, location.href).href; }
};

// Media query lists check their receiver like a browser's: on any other object they throw.
var mediaLists = [];
function MediaQueryList(query) { EventTarget.call(this); this.query = query; mediaLists.push(this); }
function checked(list) { if (mediaLists.indexOf(list) < 0) throw new TypeError('Illegal invocation'); return list; }
MediaQueryList.prototype = Object.create(EventTarget.prototype, {
    matches: { get: function () { return /coarse|none/.test(checked(this).query); } },
    media: { get: function () { return checked(this).query; } }
});
['addEventListener', 'removeEventListener', 'dispatchEvent'].forEach(function (name) {
    MediaQueryList.prototype[name] = function () { return EventTarget.prototype[name].apply(checked(this), arguments); };
});
MediaQueryList.prototype.addListener = function (fn) { checked(this).addEventListener('change', fn); };
MediaQueryList.prototype.removeListener = function (fn) { checked(this).removeEventListener('change', fn); };
window.matchMedia = function (query) { return new MediaQueryList(query); };

// Fires a touch event at a target as the browser does; each touch is [id, x, y].
function touch(type, target, touches, changed) {
    function list(points) {
        return points.map(function (p) { return { identifier: p[0], clientX: p[1], clientY: p[2], screenX: p[1], screenY: p[2], target: target }; });
    }
    var e = new Event(type, { bubbles: true, cancelable: true });
    e.isTrusted = true;
    e.touches = list(touches);
    e.changedTouches = list(changed || touches);
    target.dispatchEvent(e);
    return e;
}
// Fires a browser's own (trusted) event of another kind at a target.
function trusted(type, target, init) {
    var e = new Event(type, init || { bubbles: true, cancelable: true });
    e.isTrusted = true;
    target.dispatchEvent(e);
    return e;
}
function count(target, types) {
    var counts = {};
    types.forEach(function (type) { counts[type] = 0; target.addEventListener(type, function () { counts[type]++; }); });
    return counts;
}
