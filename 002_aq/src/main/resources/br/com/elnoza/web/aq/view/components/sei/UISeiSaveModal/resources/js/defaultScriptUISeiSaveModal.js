/* defaultScriptUISeiSaveModal.js: the "save as" modal of <sei:saveModal>. UISeiSaveModalRenderer
   writes the window (div.jqmWindow holding #saveSeiOptions: one li per file format, classed
   <styleClass>-ico<Format>, e.g. -icoCsv, -icoxhtml) and var saveModalObj = new saveModal({styleClass});
   saveModalObj.init(). seiSalvarComo (defaultScriptUISeiApi.js) calls open(callback); a click on a
   format closes the window and calls back with the format in lower case ('csv'), which goes to the
   server as {"formato":"csv"}. The window is a jQuery UI dialog (jqModal is not shipped). */
function saveModal(params) {
	this.params = params || {};
	this.callback = null;
	this.div = null;
}

saveModal.prototype.init = function () {
	var self = this;
	this.div = $jBR('#saveSeiOptions').closest('.jqmWindow');
	this.div.dialog({ autoOpen: false, modal: true, resizable: false, width: 'auto', dialogClass: 'seiDialog' });

	this.div.find('#saveSeiOptions li a').click(function () {
		var format = /-ico(?!Btn\b)(\w+)/.exec($jBR(this).closest('li').attr('class'));
		var callback = self.callback;
		self.close();
		if (format && callback) {
			callback(format[1].toLowerCase());
		}
		return false;
	});
	this.div.find('[class*="-btnCloseSalvar"], .jqmClose').click(function () {
		self.close();
		return false;
	});
};

saveModal.prototype.open = function (callback) {
	this.callback = callback;
	this.div.dialog('open');
};

saveModal.prototype.close = function () {
	this.callback = null;
	this.div.dialog('close');
};
