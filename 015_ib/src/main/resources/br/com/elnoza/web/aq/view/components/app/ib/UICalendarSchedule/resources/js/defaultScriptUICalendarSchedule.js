/* UICalendarSchedule: a choice between today (radio <id>_radio1) and a date (radio <id>_radio2)
   typed in the UICalendar calendar<id>: the calendar is enabled only while the date is chosen and
   typing in it chooses the date. The period helpers the renderer also declares are those of
   defaultScriptUICalendarPeriod.js, defined here when that script is not on the page. */
function UICalendarSchedule(params) {
	this.params = params;
	this.id = params.id;
}

UICalendarSchedule.prototype.init = function (calendar) {
	var id = this.id;
	$jBR(document).ready(function () {
		var today = $jBR(document.getElementById(id + "_radio1"));
		var other = $jBR(document.getElementById(id + "_radio2"));
		var sync = function () {
			calendar.setEnabled(!today.is(":checked"));
			if (today.is(":checked")) {
				calendar.setDate(null);
			}
		};
		today.add(other).click(sync);
		calendar.fields().bind("focus click", function () {
			if (!other.is(":checked")) {
				other.attr("checked", true);
				calendar.setEnabled(true);
			}
		});
		sync();
	});
};

if (typeof UICalendarPeriodBefore == "undefined") {
	window.UICalendarPeriodBefore = function (params) {
		this.params = params;
	};
	window.UICalendarPeriodAfter = function (params) {
		this.params = params;
	};
}

if (typeof UICalendarPeriodValidation == "undefined") {
	window.UICalendarPeriodValidation = function (params) {
		this.params = params;
	};
}
