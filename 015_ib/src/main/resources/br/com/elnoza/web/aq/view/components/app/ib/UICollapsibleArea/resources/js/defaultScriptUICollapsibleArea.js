/* UICollapsibleArea: its UICollapsible child (trigger #collapsibleAreaTrigger<id>, area
   #collapsibleArea<id>) opens and closes the area; the trigger anchor carries the class active
   while the area is open. */
function UICollapsibleArea() {
}

UICollapsibleArea.prototype.callbackBefore = function (opening, parentID, collapsibles) {
};

UICollapsibleArea.prototype.callbackAfter = function (opening, parentID, collapsibles) {
	var trigger = $jBR(collapsibles.replace("#collapsibleArea", "#collapsibleAreaTrigger"));
	if (opening) {
		trigger.addClass("active");
	} else {
		trigger.removeClass("active");
	}
};
