/* UIFormRenderer: the form's action is "javascript:formSubmit('<form id>', '<action url>');",
   so a submit lands here and posts the form to its real action URL. */
function formSubmit(formId, actionUrl) {
	var form = document.getElementById(formId);
	form.action = actionUrl;
	form.submit();
}
