/* defaultScriptUISeiAction.js: the client side of <sei:action>. UISeiActionRenderer writes
   new UISeiAction({id, parentId, action, type, group, convertOnPrint, jsActionArgs, contentRegion,
   settings}, actionArgs).init() for every action on the page; init registers the action under its
   group, where seiSalvarComo/seiEnviarEmail/seiImprimir (defaultScriptUISeiApi.js) look it up.
   Values come as strings; an attribute the page left out arrives as 'null'. */
function UISeiAction(params, actionArgs) {
	this.params = params || {};
	this.actionArgs = actionArgs || {};
}

/* Actions by group ('' for actions without a group), in page order. */
UISeiAction.registry = {};

/* Value of a parameter, or null when the renderer wrote nothing for it. */
UISeiAction.value = function (v) {
	return (v === undefined || v === null || v === 'null' || v === '') ? null : String(v);
};

/* The action of a group that serves the given operation (email, save, print): one whose type
   names that operation first, else the first one of the group. */
UISeiAction.find = function (group, operation) {
	var list = UISeiAction.registry[UISeiAction.value(group) || ''] || [];
	for (var i = 0; i < list.length; i++) {
		if (list[i].get('type') === operation) {
			return list[i];
		}
	}
	return list.length > 0 ? list[0] : null;
};

UISeiAction.prototype.get = function (name) {
	return UISeiAction.value(this.params[name]);
};

UISeiAction.prototype.init = function () {
	var group = this.get('group') || '';
	var self = this;
	var parent = null;
	var operation = null;

	(UISeiAction.registry[group] = UISeiAction.registry[group] || []).push(this);

	// An action typed email/save/print inside a link or button runs that operation on its click.
	parent = this.get('parentId') ? document.getElementById(this.get('parentId')) : null;
	operation = { email: 'seiEnviarEmail', save: 'seiSalvarComo', print: 'seiImprimir' }[this.get('type')];
	if (parent && operation && /^(a|button|input)$/i.test(parent.nodeName)) {
		$jBR(parent).click(function (event) {
			event.preventDefault();
			window[operation](group, self);
			return false;
		});
	}
};

/* The action arguments: those of the tag (actionArgs) plus those the page's jsActionArgs function
   returns at the moment of the call. */
UISeiAction.prototype.getActionArgs = function () {
	var args = {};
	var name = this.get('jsActionArgs');
	var extra = null;
	var key = null;

	for (key in this.actionArgs) {
		args[key] = this.actionArgs[key];
	}
	if (name) {
		extra = typeof window[name] === 'function' ? window[name](this) : window[name];
		for (key in extra) {
			args[key] = extra[key];
		}
	}
	return args;
};

/* The settings of an enclosed <sei:settings> as JSON text (seiSettings), or '' without one. */
UISeiAction.prototype.getSettings = function () {
	var settings = this.get('settings');
	if (!settings) {
		return '';
	}
	try {
		return JSON.stringify(new Function('return (' + settings + ');')());
	} catch (e) {
		return settings;
	}
};

/* The element whose content is exported: contentRegion (a client id, or the id without its
   naming-container prefix), else the action's parent (not a link or button), else the page body. */
UISeiAction.prototype.getRegion = function () {
	var region = this.get('contentRegion');
	var element = region ? document.getElementById(region) : null;
	if (region && !element) {
		element = $jBR('[id$=":' + region + '"]').get(0) || null;
	}
	if (!element && this.get('parentId')) {
		element = document.getElementById(this.get('parentId'));
		element = element && /^(a|button|input)$/i.test(element.nodeName) ? null : element;
	}
	return element || document.body;
};
