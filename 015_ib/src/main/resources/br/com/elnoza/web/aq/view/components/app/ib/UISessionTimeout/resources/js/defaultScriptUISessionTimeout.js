/* UISessionTimeout: counts down the minutes left in the session on the page, every refreshRate
   seconds. timeLeft arrives rounded up to whole minutes, with the seconds of the last minute in
   sobra. IB renderer: (expireTime, timeLeft, refreshRate, baseClass, normalClass, criticalClass,
   criticalTimeout, sobra), shown in <baseClass>-p as "NNmin" with the colour class
   <baseClass>tR1_8..tR7_8 and the critical class from criticalTimeout minutes on. Private renderer:
   (expireTime, timeLeft, refreshRate, baseClass, '', sobra), shown in <baseClass>-strong. */
function UISessionTimeout(expireTime, timeLeft, refreshRate, baseClass) {
	this.expireTime = expireTime;
	this.baseClass = baseClass;
	this.refreshRate = refreshRate > 0 ? refreshRate : 5;
	var sobra;
	if (arguments.length >= 8) {
		this.normalClass = arguments[4];
		this.criticalClass = arguments[5];
		this.criticalTimeout = parseInt(arguments[6], 10);
		sobra = arguments[7];
		this.target = "-p";
	} else {
		sobra = arguments[5];
		this.target = "-strong";
	}
	this.seconds = sobra > 0 ? (timeLeft - 1) * 60 + sobra : timeLeft * 60;
	this.start = new Date().getTime();
}

UISessionTimeout.prototype.minutesLeft = function () {
	var left = this.seconds - (new Date().getTime() - this.start) / 1000;
	return left > 0 ? Math.ceil(left / 60) : 0;
};

UISessionTimeout.prototype.show = function () {
	var minutes = this.minutesLeft();
	var label = (minutes < 10 ? "0" : "") + minutes;
	var el = $jBR("." + this.baseClass + this.target);
	if (this.target == "-strong") {
		el.html(label + "&nbsp;min").attr("title", label + " min");
		return minutes;
	}
	el.text(label + "min").attr("title", label + "min");
	var rate = minutes / this.expireTime;
	var colours = ["tR7_8", "tR5_8", "tR3_8", "tR1_8"];
	for (var i = 0; i < colours.length; i++) {
		el.removeClass(this.baseClass + colours[i]);
	}
	el.addClass(this.baseClass + colours[rate < 0.25 ? 0 : rate < 0.5 ? 1 : rate < 0.75 ? 2 : 3]);
	if (!isNaN(this.criticalTimeout) && minutes <= this.criticalTimeout) {
		if (this.normalClass != "null") { el.removeClass(this.normalClass); }
		if (this.criticalClass != "null") { el.addClass(this.criticalClass); }
	}
	return minutes;
};

UISessionTimeout.prototype.init = function () {
	var self = this;
	var timer = setInterval(function () {
		if (self.show() == 0) {
			clearInterval(timer);
		}
	}, this.refreshRate * 1000);
	return this;
};
