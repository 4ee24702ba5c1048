/* defaultScriptUISeiPrintModal.js: the print modal of <sei:printModal>. UISeiPrintModalRenderer
   writes two windows: the options (div.jqmWindow with the radios print-form:pages (1, 2 pages a
   sheet) and print-form:color (colour, no colour), buttons -btn-imprimir-1 and -btnCancelar) and
   the preview (div.jqmWindow #<id>-conteudo with #boxImprimir's iframe -frameImprimir and button
   -btn-imprimir-2), then var printModalObj = new printModal({styleClass, twoPagesSelected,
   colorSelected}); printModalObj.init(). seiImprimir (defaultScriptUISeiApi.js) calls
   open(callback); "print" in the options opens the preview and calls back with the options
   ({paginasPorFolha: '1'|'2', colorido: 'true'|'false'}) and the name of the preview iframe the
   answer is posted into; "print" in the preview prints that iframe. Both windows are jQuery UI
   dialogs (jqModal is not shipped). */
function printModal(params) {
	this.params = params || {};
	this.callback = null;
	this.options = null;
	this.preview = null;
	this.frame = null;
}

printModal.FRAME_NAME = 'seiPrintFrame';

printModal.prototype.init = function () {
	var self = this;
	var settings = { autoOpen: false, modal: true, resizable: false, width: 'auto', dialogClass: 'seiDialog' };

	this.options = $jBR('input[name="print-form:pages"]').closest('.jqmWindow');
	this.preview = $jBR('#boxImprimir').closest('.jqmWindow');
	this.frame = this.preview.find('iframe').get(0);
	if (this.frame) {
		this.frame.name = printModal.FRAME_NAME;
	}
	this.options.dialog(settings);
	this.preview.dialog(settings);

	this.options.find('input[name="print-form:pages"]').eq(this.params.twoPagesSelected === 'true' ? 1 : 0).prop('checked', true);
	this.options.find('input[name="print-form:color"]').eq(this.params.colorSelected === 'true' ? 0 : 1).prop('checked', true);

	this.options.find('[class*="-btn-imprimir-1"]').click(function () {
		var callback = self.callback;
		var args = {
			paginasPorFolha: self.options.find('input[name="print-form:pages"]').eq(1).is(':checked') ? '2' : '1',
			colorido: self.options.find('input[name="print-form:color"]').eq(0).is(':checked') ? 'true' : 'false'
		};
		self.options.dialog('close');
		self.preview.dialog('open');
		if (callback) {
			callback(args, printModal.FRAME_NAME);
		}
		return false;
	});
	this.preview.find('[class*="-btn-imprimir-2"]').click(function () {
		self.frame.contentWindow.focus();
		self.frame.contentWindow.print();
	});
	this.options.find('[class*="-btnCloseModal"], .jqmClose').click(function () {
		self.options.dialog('close');
		return false;
	});
	this.preview.find('[class*="-btnCloseModal"], .jqmClose').click(function () {
		self.preview.dialog('close');
		return false;
	});
};

printModal.prototype.open = function (callback) {
	this.callback = callback;
	this.options.dialog('open');
};
