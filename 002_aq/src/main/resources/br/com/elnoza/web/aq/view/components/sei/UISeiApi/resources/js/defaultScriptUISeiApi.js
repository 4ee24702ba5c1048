/* defaultScriptUISeiApi.js: the client of the SEI export. UISeiApiRenderer writes, once a page, a
   hidden form whose fields carry the names SEIFilter / SeiListener / SeiCore read, a hidden iframe
   for the answer, and var seiAPI = new UISei({seiFilter, formID, actionID, ...}); seiAPI.init().
   seiSalvarComo / seiEnviarEmail / seiImprimir (called with the group name by the SEI buttons)
   open the save / e-mail / print modal when there is one, which calls back seiAPI.execute with the
   chosen options; execute fills the form and posts it into the iframe:
     action, actionArgs (JSON), type (email|save|print), typeArgs (JSON: {"formato":"csv"} for save,
     {destinatarios, remetente, mensagem, tipoAnexo} for e-mail), group, convertOnPrint, seiSettings.
   With SEIFilter configured (seiFilter 'true') the server runs the action and converts its page.
   Without it the page content goes along in Base64 (content64): when the action has a method
   binding it is first run alone (getcontent 'true') and its answer, loaded in the iframe, is what
   is sent. */
function UISei(params) {
	this.params = params || {};
}

UISei.prototype.get = function (name) {
	return UISeiAction.value(this.params[name]);
};

UISei.prototype.field = function (name) {
	return document.getElementById(this.get(name));
};

UISei.prototype.init = function () {
	var frame = this.field('responseID');
	// The form posts into the iframe by name, so the page itself stays where it is.
	if (frame) {
		frame.name = this.get('responseID');
	}
};

/* The modal object named by the api's parameter (or its default global), or null when the page
   turned it off (use...Modal 'false') or has none. */
UISei.prototype.modal = function (kind) {
	var obj = null;
	if (this.get('use' + kind + 'Modal') === 'false') {
		return null;
	}
	obj = window[this.get(kind.toLowerCase() + 'ModalObj') || (kind.toLowerCase() + 'ModalObj')];
	return obj && typeof obj.open === 'function' ? obj : null;
};

UISei.prototype.fill = function (action, type, typeArgs, target) {
	var form = this.field('formID');
	this.field('actionID').value = action.get('action') || '';
	this.field('actionArgsID').value = JSON.stringify(action.getActionArgs());
	this.field('typeID').value = type;
	this.field('typeArgsID').value = JSON.stringify(typeArgs || {});
	this.field('groupID').value = action.get('group') || '';
	this.field('convertonprintID').value = action.get('convertOnPrint') || 'false';
	this.field('settingsID').value = action.getSettings();
	this.field('getcontentID').value = '';
	this.field('contentID').value = '';
	this.field('content64ID').value = '';
	form.target = target || this.get('responseID');
	return form;
};

/* Base64 of the UTF-8 bytes of a text (SeiCore decodes content64 as UTF-8). */
UISei.base64 = function (text) {
	return window.btoa(unescape(encodeURIComponent(text)));
};

/* Runs one SEI operation (email, save, print) for an action; target is the name of the iframe that
   receives the answer (the hidden one when omitted); done, if given, runs when the answer has
   loaded in the hidden iframe. */
UISei.prototype.execute = function (action, type, typeArgs, target, done) {
	var self = this;
	var form = this.fill(action, type, typeArgs, target);
	var frame = this.field('responseID');
	var contentID = this.get('content64ID');
	var send = function () {
		if (done) {
			$jBR(frame).one('load', done);
		}
		self.field('formID').submit();
	};

	if (this.get('seiFilter') === 'true') {
		send();
		return;
	}
	if (!action.get('action')) {
		// Nothing to run: the content is the action's region of this page.
		document.getElementById(contentID).value = UISei.base64(action.getRegion().innerHTML);
		send();
		return;
	}
	// First the action alone, rendered into the hidden iframe; then the operation on its content.
	this.field('getcontentID').value = 'true';
	form.target = this.get('responseID');
	$jBR(frame).one('load', function () {
		var doc = frame.contentWindow.document;
		var region = action.getRegion();
		var element = (region.id && doc.getElementById(region.id)) || doc.body;
		self.fill(action, type, typeArgs, target);
		document.getElementById(contentID).value = UISei.base64(element.innerHTML);
		send();
	});
	form.submit();
};

/* The action of a group, or null (and nothing happens) when the page has none. */
UISei.action = function (group, action, operation) {
	return action instanceof UISeiAction ? action : UISeiAction.find(group, operation);
};

/* Save as file: the save modal asks the format; without it the page is saved as PDF. */
function seiSalvarComo(group, action) {
	var seiAction = UISei.action(group, action, 'save');
	var modal = seiAPI.modal('Save');
	if (!seiAction) {
		return;
	}
	if (modal) {
		modal.open(function (formato) {
			seiAPI.execute(seiAction, 'save', { formato: formato });
		});
	} else {
		seiAPI.execute(seiAction, 'save', { formato: 'pdf' });
	}
}

/* Send by e-mail: the e-mail modal asks sender, recipients, message and attachment format. */
function seiEnviarEmail(group, action) {
	var seiAction = UISei.action(group, action, 'email');
	var modal = seiAPI.modal('Email');
	if (seiAction && modal) {
		modal.open(function (typeArgs) {
			seiAPI.execute(seiAction, 'email', typeArgs);
		});
	}
}

/* Print: the print modal asks pages per sheet and colour, then shows the answer in its preview
   frame; without it the answer is printed from the hidden iframe. */
function seiImprimir(group, action) {
	var seiAction = UISei.action(group, action, 'print');
	var modal = seiAPI.modal('Print');
	var frame = seiAPI.field('responseID');
	if (!seiAction) {
		return;
	}
	if (modal) {
		modal.open(function (typeArgs, target) {
			seiAPI.execute(seiAction, 'print', typeArgs, target);
		});
	} else {
		seiAPI.execute(seiAction, 'print', {}, null, function () {
			frame.contentWindow.focus();
			frame.contentWindow.print();
		});
	}
}
