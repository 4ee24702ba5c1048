/* UICollapsibleBox: its UICollapsible child opens and closes the body (collapsibleBoxBody<id>)
   when the header (collapsibleBoxTrigger<id>) is clicked; the header carries exp while the body
   is closed and col while open, and over/out with the mouse. */
function UICollapsibleBox() {
}

UICollapsibleBox.state = function (trigger, open) {
	trigger.removeClass(open ? "exp" : "col").addClass(open ? "col" : "exp");
};

UICollapsibleBox.prototype.init = function (triggerId) {
	var trigger = $jBR(document.getElementById(triggerId));
	var body = $jBR(document.getElementById(triggerId.replace("collapsibleBoxTrigger", "collapsibleBoxBody")));
	UICollapsibleBox.state(trigger, body.is(":visible"));
	trigger.hover(function () {
		trigger.removeClass("out").addClass("over");
	}, function () {
		trigger.removeClass("over").addClass("out");
	});
};

UICollapsibleBox.prototype.callbackBefore = function (opening, parentID, collapsibles) {
};

UICollapsibleBox.prototype.callbackAfter = function (opening, parentID, collapsibles) {
	UICollapsibleBox.state($jBR(collapsibles.replace("#collapsibleBoxBody", "#collapsibleBoxTrigger")), opening);
};
