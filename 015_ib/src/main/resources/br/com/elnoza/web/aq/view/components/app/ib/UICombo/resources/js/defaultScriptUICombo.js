/* UICombo: a tree of options in a drop-down. The link <base>-abre-sel (or the label) opens and
   closes the option list (UICombo-LOGIC-hidden-div); the options are tables UICombo-level-<n> in
   tree order, only level 1 shown at first. Choosing a parent row shows or hides its children;
   choosing a leaf (UICombo-LOGIC-leaf) writes its id to the field id and its label to the combo's
   label (UICombo-LOGIC-label), then closes the list. The help texts (UICombo-help-<jsObjectName>) show as tooltips. */
function UICombo(params) {
	this.id = params.id;
	this.jsObjectName = params.jsObjectName;
	this.group = params.group;
	this.parentCombo = params.parentCombo == "true";
	this.level = parseInt(params.level, 10);
}

UICombo.levelOf = function (table) {
	var m = /UICombo-level-(\d+)/.exec(table.className);
	return m ? parseInt(m[1], 10) : 0;
};

UICombo.prototype.init = function () {
	var self = this;
	var field = $jBR(document.getElementById(this.id));
	this.main = field.closest(".UICombo-LOGIC-main-div");
	this.list = this.main.find(".UICombo-LOGIC-hidden-div").hide();
	this.label = this.main.find(".UICombo-LOGIC-label");
	this.field = field;
	this.main.find(".UICombo-LOGIC-inner-div").find("a, .UICombo-LOGIC-label").click(function () {
		self.list.toggle();
		return false;
	});
	this.list.find("table[class*='UICombo-level-']").each(function () {
		var table = this;
		$jBR(table).find(".UICombo-LOGIC-radio, .UICombo-LOGIC-label2").click(function () {
			if ($jBR(table).hasClass("UICombo-LOGIC-leaf")) {
				self.select(table);
			} else {
				self.toggleChildren(table);
			}
		});
	});
	if ($jBR.fn.brTooltip) {
		this.list.find(".UICombo-help-" + this.jsObjectName).brTooltip();
	}
	var value = field.val();
	if (value) {
		this.list.find(".UICombo-LOGIC-radio[value='" + value.replace(/'/g, "\\'") + "']").attr("checked", true);
	}
};

UICombo.prototype.children = function (table) {
	var level = UICombo.levelOf(table);
	var found = [];
	var next = $jBR(table).nextAll("table");
	for (var i = 0; i < next.length; i++) {
		var l = UICombo.levelOf(next[i]);
		if (l <= level) {
			break;
		}
		found.push({table: next[i], level: l});
	}
	return {level: level, items: found};
};

UICombo.prototype.toggleChildren = function (table) {
	var c = this.children(table);
	var open = false;
	for (var i = 0; i < c.items.length; i++) {
		if (c.items[i].level == c.level + 1) {
			open = $jBR(c.items[i].table).is(":hidden");
			break;
		}
	}
	for (var j = 0; j < c.items.length; j++) {
		if (!open) {
			$jBR(c.items[j].table).hide();
		} else if (c.items[j].level == c.level + 1) {
			$jBR(c.items[j].table).show();
		}
	}
};

UICombo.prototype.select = function (table) {
	var t = $jBR(table);
	t.find(".UICombo-LOGIC-radio").attr("checked", true);
	this.field.val(t.find(".UICombo-LOGIC-radio").val()).change();
	this.label.text(t.find(".UICombo-hidden-label").val());
	this.list.hide();
};
