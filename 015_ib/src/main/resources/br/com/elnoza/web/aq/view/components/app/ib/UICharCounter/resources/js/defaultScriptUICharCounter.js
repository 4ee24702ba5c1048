/* UICharCounter: shows in <id>-counter how many characters are still free in the
   field forId (at most maxlength) and cuts what is typed beyond the limit. */
function UICharCounter(params) {
	this.id = params.id;
	this.forId = params.forId;
	this.maxlength = parseInt(params.maxlength, 10);
}

UICharCounter.prototype.init = function () {
	var self = this;
	var field = $jBR(document.getElementById(this.forId));
	var update = function () {
		var value = field.val() || "";
		if (!isNaN(self.maxlength) && value.length > self.maxlength) {
			value = value.substring(0, self.maxlength);
			field.val(value);
		}
		$jBR(document.getElementById(self.id + "-counter"))
				.text(isNaN(self.maxlength) ? value.length : self.maxlength - value.length);
	};
	field.bind("keyup keydown change paste input blur", function () {
		setTimeout(update, 0);
	});
	update();
};
