/* UIAppFrame: the iframe's onload calls createIdElement(frameId, elementId, hiddenFieldId), which puts
   into the framed page (same host) an element with id elementId holding the id of this page's hidden
   field, so the framed application can write its result there; UIAppFrameRenderer decodes that field
   into the component's value. */
function createIdElement(frameId, elementId, hiddenFieldId) {
	var frame = document.getElementById(frameId);
	var doc = frame.contentWindow.document;
	var element = doc.getElementById(elementId);
	if (element == null) {
		element = doc.createElement("input");
		element.type = "hidden";
		element.id = elementId;
		doc.body.appendChild(element);
	}
	element.value = hiddenFieldId;
}
