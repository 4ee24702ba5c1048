/* defaultScriptUISeiEmailModal.js: the "send by e-mail" modal of <sei:emailModal>.
   UISeiEmailModalRenderer writes the window (div.jqmWindow holding #emailSeiOptions: sender
   #txtRemMail; recipient either the default address (span -emailDestinatarioPadrao) or another one
   typed in #txtDesMail, chosen by the radios email-form:destinatario (default, other) that show the
   panel -pnlDestinatarioOutro; message #txtMensagem; attachment format radios email-form:formato
   (HTML, PDF)) and var emailModalObj = new emailModal({styleClass, pdfSelected, otherSelected});
   emailModalObj.init(). seiEnviarEmail (defaultScriptUISeiApi.js) calls open(callback); "send"
   closes the window and calls back with {destinatarios, remetente, mensagem, tipoAnexo}, the
   attributes SeiCore.sendByEmailFilter reads. The window is a jQuery UI dialog (jqModal is not
   shipped). */
function emailModal(params) {
	this.params = params || {};
	this.callback = null;
	this.div = null;
}

emailModal.prototype.init = function () {
	var self = this;
	var formats = null;
	var recipients = null;

	this.div = $jBR('#emailSeiOptions').closest('.jqmWindow');
	this.div.dialog({ autoOpen: false, modal: true, resizable: false, width: 'auto', dialogClass: 'seiDialog' });

	formats = this.div.find('input[name="email-form:formato"]');
	formats.eq(this.params.pdfSelected === 'true' ? 1 : 0).prop('checked', true);

	recipients = this.div.find('input[name="email-form:destinatario"]');
	recipients.change(function () {
		self.div.find('[class*="-pnlDestinatarioOutro"]').toggle(self.isOther());
	});
	recipients.eq(this.params.otherSelected === 'true' ? 1 : 0).prop('checked', true).change();

	this.div.find('[class*="-btnEnviar"]').click(function () {
		var callback = self.callback;
		var args = {
			remetente: self.div.find('#txtRemMail').val() || '',
			destinatarios: self.isOther() ? self.div.find('#txtDesMail').val()
					: $jBR.trim(self.div.find('[class*="-emailDestinatarioPadrao"]').text()),
			mensagem: self.div.find('#txtMensagem').val() || '',
			tipoAnexo: formats.eq(1).is(':checked') ? 'pdf' : 'html'
		};
		self.close();
		if (callback) {
			callback(args);
		}
		return false;
	});
	this.div.find('[class*="-btnCloseModal"], .jqmClose').click(function () {
		self.close();
		return false;
	});
};

/* True when the address typed in #txtDesMail is the recipient: "other" is chosen, or the page has
   no default recipient (then there are no recipient radios). */
emailModal.prototype.isOther = function () {
	var recipients = this.div.find('input[name="email-form:destinatario"]');
	return recipients.length === 0 || recipients.eq(1).is(':checked');
};

emailModal.prototype.open = function (callback) {
	this.callback = callback;
	this.div.dialog('open');
};

emailModal.prototype.close = function () {
	this.callback = null;
	this.div.dialog('close');
};
