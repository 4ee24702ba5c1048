/* UIFontSize: the buttons <id>-firstButton, -secondButton and -thirdButton set the text of the
   elements of the selector query to normal, medium or large size (each element when byFontSize,
   else the containers); the choice is kept in a cookie for the next pages and passed to the
   function named by onFontSelect, if any. */
function UIFontSize(query, id, byFontSize, rawId, onFontSelect) {
	this.query = query;
	this.id = id;
	this.byFontSize = byFontSize;
	this.cookie = "UIFontSize_" + rawId;
	this.onFontSelect = onFontSelect;
}

UIFontSize.factors = [1, 1.2, 1.4];
UIFontSize.buttons = ["-firstButton", "-secondButton", "-thirdButton"];

UIFontSize.prototype.apply = function (level) {
	var factor = UIFontSize.factors[level];
	$jBR(this.query).each(function () {
		var el = $jBR(this);
		if (el.data("UIFontSize-original") == null) {
			el.data("UIFontSize-original", parseFloat(el.css("font-size")));
		}
		el.css("font-size", level == 0 ? "" : (el.data("UIFontSize-original") * factor) + "px");
	});
	document.cookie = this.cookie + "=" + level + "; path=/";
	if (this.onFontSelect && this.onFontSelect != "null" && typeof window[this.onFontSelect] == "function") {
		window[this.onFontSelect](level);
	}
};

UIFontSize.prototype.init = function () {
	var self = this;
	$jBR.each(UIFontSize.buttons, function (level, suffix) {
		$jBR(document.getElementById(self.id + suffix)).find("a").andSelf().filter("a, li:not(:has(a))")
				.click(function () {
					self.apply(level);
					return false;
				});
	});
	var saved = new RegExp("(^|; )" + this.cookie + "=(\\d)").exec(document.cookie);
	if (saved && saved[2] > 0 && saved[2] < UIFontSize.factors.length) {
		this.apply(parseInt(saved[2], 10));
	}
};
