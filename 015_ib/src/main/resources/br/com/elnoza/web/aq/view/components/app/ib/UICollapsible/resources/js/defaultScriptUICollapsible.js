/* UICollapsible: the elements of the selector triggers open and close the elements of the selector
   collapsibles (effect slide, fade or show/hide, at speed ms), on click, on mouse over, or on mouse
   over/out after delay ms; opening also closes the closingOnTrigger elements. callbackBefore and
   callbackAfter (functions or null) get (opening, parentID, collapsibles) around each change. The
   optional savedState ("collapsed"/"expanded", or "true"/"false") overrides the initial collapsed. */
function UICollapsible(triggers, collapsibles, closingOnTrigger, effect, evtType, collapsed, delay,
		speed, callbackBefore, callbackAfter, parentID, savedState) {
	this.triggers = triggers;
	this.collapsibles = collapsibles;
	this.closingOnTrigger = closingOnTrigger;
	this.effect = effect;
	this.evtType = evtType;
	this.collapsed = collapsed;
	this.delay = delay || 0;
	this.speed = speed;
	this.callbackBefore = callbackBefore;
	this.callbackAfter = callbackAfter;
	this.parentID = parentID;
	if (savedState == "collapsed" || savedState == "true") {
		this.collapsed = true;
	} else if (savedState == "expanded" || savedState == "false") {
		this.collapsed = false;
	}
	this.timer = null;
}

UICollapsible.prototype.elements = function (selector) {
	return selector ? $jBR(selector.replace(/:/g, "\\:")) : $jBR([]);
};

UICollapsible.prototype.isOpen = function () {
	return this.elements(this.collapsibles).filter(":visible").length > 0;
};

UICollapsible.prototype.change = function (elements, open, animate, after) {
	var speed = animate ? this.speed : 0;
	if (this.effect == "fade") {
		open ? elements.fadeIn(speed, after) : elements.fadeOut(speed, after);
	} else if (this.effect == "slide") {
		open ? elements.slideDown(speed, after) : elements.slideUp(speed, after);
	} else {
		open ? elements.show() : elements.hide();
		if (after) { after(); }
	}
};

UICollapsible.prototype.toggle = function (open) {
	var self = this;
	if (open == this.isOpen()) {
		return;
	}
	if (typeof this.callbackBefore == "function") {
		this.callbackBefore(open, this.parentID, this.collapsibles);
	}
	if (open) {
		this.change(this.elements(this.closingOnTrigger), false, true);
	}
	var done = false;
	this.change(this.elements(this.collapsibles), open, true, function () {
		if (!done && typeof self.callbackAfter == "function") {
			done = true;
			self.callbackAfter(open, self.parentID, self.collapsibles);
		}
	});
};

UICollapsible.prototype.init = function () {
	var self = this;
	this.change(this.elements(this.collapsibles), !this.collapsed, false);
	var triggers = this.elements(this.triggers);
	var later = function (open) {
		clearTimeout(self.timer);
		self.timer = setTimeout(function () { self.toggle(open); }, self.delay);
	};
	if (this.evtType == "onMouseOver") {
		triggers.mouseenter(function () { later(true); });
	} else if (this.evtType == "onMouseOver/Out") {
		triggers.mouseenter(function () { later(true); }).mouseleave(function () { later(false); });
	} else {
		triggers.click(function () {
			self.toggle(!self.isOpen());
			return false;
		}).keypress(function (e) {
			if (e.which == 13) {
				self.toggle(!self.isOpen());
				return false;
			}
		});
	}
};
