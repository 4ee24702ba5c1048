/* UITabs: switches the tab whose title is clicked; each UITab writes its title li
   (<tab client id>-tab-title) and its content div (<tab client id>-tab-content). */
function UITabs(params, tabIDs) {
	var self = this;
	this.params = params;
	this.titles = [];
	for (var key in tabIDs) {
		if (tabIDs.hasOwnProperty(key)) {
			this.titles[parseInt(key.replace("tab", ""), 10)] = tabIDs[key];
		}
	}
	$jBR.each(this.titles, function (i, titleId) {
		$jBR(document.getElementById(titleId)).find("a").click(function () {
			self.select(i);
			return false;
		});
	});
}

UITabs.prototype.select = function (index) {
	$jBR.each(this.titles, function (i, titleId) {
		var on = (i == index);
		var li = $jBR(document.getElementById(titleId));
		var els = [li, li.children("span"), li.children("span").children("a")];
		var ends = ["-tab-title-logic-selected", "-tab-title-logic-selected-span", "-tab-title-logic-selected-a"];
		for (var k = 0; k < els.length; k++) {
			var cls = UITabs.selectedClass[k] || (UITabs.selectedClass[k] = UITabs.findClass(ends[k]));
			if (cls) {
				if (on) { els[k].addClass(cls); } else { els[k].removeClass(cls); }
			}
		}
		var content = $jBR(document.getElementById(titleId.replace(/-tab-title$/, "") + "-tab-content"));
		content.removeClass("UITab-tab-content-logic-" + (on ? "not-selected" : "selected"))
				.addClass("UITab-tab-content-logic-" + (on ? "selected" : "not-selected"))
				.css("display", on ? "" : "none");
	});
};

/* The selected classes carry the page's class prefix: they are read from the tab written as selected. */
UITabs.selectedClass = [];
UITabs.findClass = function (end) {
	var found = null;
	$jBR("[class*='" + end + "']").each(function () {
		$jBR.each(this.className.split(/\s+/), function (j, c) {
			if (!found && c.length >= end.length && c.substring(c.length - end.length) == end) {
				found = c;
			}
		});
	});
	return found;
};

/* Title anchors written by the DOM renderers: selects tab i of numTabs in the list tabID. */
function openTab(i, numTabs, tabID, selectedClass) {
	for (var j = 0; j < numTabs; j++) {
		var parts = ["li", "span", "a"];
		for (var p = 0; p < parts.length; p++) {
			var el = $jBR(document.getElementById("tab-" + tabID + "-" + parts[p] + "-" + j));
			var cls = selectedClass + (p == 0 ? "" : "-" + parts[p]);
			if (j == i) {
				el.addClass(cls);
			} else {
				el.removeClass(cls);
			}
		}
	}
}
