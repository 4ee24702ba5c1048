/* UICalculator: the calculator box divID opens from the buttons btnIDs and closes on its close
   link; the min link folds its body. Keys <baseClass>-calc-num-0..9, -calc-func-comma, -plus,
   -minus, -multi, -div, -equal, -perc, -ML (sign), -C, and the memory keys MC, MR, MP (M+), MM (M-)
   work on the display (<baseClass>-linha2, comma decimals; the pending operation in
   label_visor_linha1). The balance links (-btn-cc, -btn-poup, -btn-invest<i>, -btn-cred<i>) put
   the value of the hidden input after them on the display; the links to #optInvestimentos and
   #optCreditos open those lists. */
function UICalculator(params) {
	this.div = $jBR(document.getElementById(params.divID));
	this.base = params.baseClass;
	this.entry = "0";
	this.acc = null;
	this.op = null;
	this.fresh = true;
	this.memory = 0;
	this.init(params.btnIDs);
}

UICalculator.parse = function (text) {
	text = $jBR.trim(String(text));
	if (text.indexOf(",") >= 0) {
		text = text.replace(/\./g, "").replace(",", ".");
	}
	var n = parseFloat(text);
	return isNaN(n) ? 0 : n;
};

UICalculator.format = function (n) {
	var text = String(Math.round(n * 1e10) / 1e10);
	return text.replace(".", ",");
};

UICalculator.prototype.find = function (suffix) {
	return this.div.find("." + this.base + "-" + suffix);
};

UICalculator.prototype.show = function () {
	this.find("linha2").text(this.entry);
	this.find("visor").find("#label_visor_linha1")
			.text(this.acc == null || !this.op ? "" : UICalculator.format(this.acc) + " " + this.op);
};

UICalculator.prototype.value = function () {
	return UICalculator.parse(this.entry);
};

UICalculator.prototype.set = function (n) {
	this.entry = UICalculator.format(n);
	this.fresh = true;
};

UICalculator.prototype.compute = function () {
	var b = this.value();
	if (this.op == null || this.acc == null) {
		return b;
	}
	switch (this.op) {
		case "+": return this.acc + b;
		case "-": return this.acc - b;
		case "x": return this.acc * b;
		case "\u00F7": return b == 0 ? 0 : this.acc / b;
	}
	return b;
};

UICalculator.prototype.key = function (k) {
	if (/^[0-9]$/.test(k)) {
		this.entry = (this.fresh || this.entry == "0") ? k : this.entry + k;
		this.fresh = false;
	} else if (k == "comma") {
		if (this.fresh) { this.entry = "0"; this.fresh = false; }
		if (this.entry.indexOf(",") < 0) { this.entry += ","; }
	} else if (k == "plus" || k == "minus" || k == "multi" || k == "div") {
		this.acc = this.fresh && this.op ? this.acc : this.compute();
		this.op = {plus: "+", minus: "-", multi: "x", div: "\u00F7"}[k];
		this.set(this.acc);
	} else if (k == "equal") {
		var r = this.compute();
		this.acc = null;
		this.op = null;
		this.set(r);
	} else if (k == "perc") {
		this.set(this.acc == null ? this.value() / 100 : this.acc * this.value() / 100);
	} else if (k == "ML") {
		this.entry = UICalculator.format(-this.value());
	} else if (k == "C") {
		this.acc = null;
		this.op = null;
		this.set(0);
		this.entry = "0,00";
	} else if (k == "MC") {
		this.memory = 0;
	} else if (k == "MR") {
		this.set(this.memory);
	} else if (k == "MP") {
		this.memory += this.value();
		this.fresh = true;
	} else if (k == "MM") {
		this.memory -= this.value();
		this.fresh = true;
	}
	this.show();
};

UICalculator.prototype.init = function (btnIDs) {
	var self = this;
	var div = this.div;
	if (btnIDs) {
		$jBR(btnIDs.replace(/:/g, "\\:")).click(function () {
			div.show();
			return false;
		});
	}
	this.find("btnClose").find("a").click(function () {
		div.hide();
		return false;
	});
	this.find("min").click(function () {
		self.find("cont").toggle();
		return false;
	});
	div.find("a[class*='" + this.base + "-calc-']").click(function () {
		var m = new RegExp(self.base + "-calc-(num|func)-(\\w+)").exec(this.className);
		if (m) {
			self.key(m[2]);
		}
		return false;
	});
	div.find("a[class*='" + this.base + "-btn-']").click(function () {
		var input = $jBR(this).nextAll("input[type=hidden]").first();
		if (input.length == 0) {
			input = $jBR(this).parent().find("input[type=hidden]").first();
		}
		self.set(UICalculator.parse(input.val()));
		self.show();
		return false;
	});
	div.find("a[href='#optInvestimentos'], a[href='#optCreditos']").click(function () {
		var target = div.find($jBR(this).attr("href"));
		div.find("#optInvestimentos, #optCreditos").not(target).hide();
		target.toggle();
		return false;
	});
	div.find("#optInvestimentos, #optCreditos").hide();
};
