/* UIHelp: the help box (div id) is opened by its buttons (triggerID selector) through its
   UICollapsible child; the links closehelp<id> and closehelpAlt<rawID> close it again and give the
   focus back to the button; on opening the focus goes to the close link. */
function UIHelp(params) {
	this.id = params.id;
	this.rawID = params.rawID;
	this.triggerID = params.triggerID;
}

UIHelp.prototype.box = function () {
	return $jBR(document.getElementById(this.id));
};

UIHelp.prototype.init = function () {
	var self = this;
	var jsId = this.id.replace(/[:_]/g, "");
	$jBR(document.getElementById("closehelp" + jsId)).add(document.getElementById("closehelpAlt" + this.rawID))
			.click(function () {
				self.box().slideUp("fast");
				if (self.triggerID) {
					$jBR(self.triggerID.replace(/:/g, "\\:")).first().focus();
				}
				return false;
			});
};

UIHelp.prototype.callbackBefore = function (opening, parentID, collapsibles) {
};

UIHelp.prototype.callbackAfter = function (opening, parentID, collapsibles) {
	if (opening) {
		$jBR(document.getElementById("closehelp" + parentID)).focus();
	}
};
