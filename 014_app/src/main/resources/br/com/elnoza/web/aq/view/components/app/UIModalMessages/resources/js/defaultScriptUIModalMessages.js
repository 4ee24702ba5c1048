/* Modal de mensagens (UIModalMessages). O renderer escreve a div principal (classe mainClass, id divId)
   so quando ha mensagens, o botao OK (classe buttonClass; id buttonId no caso de link de saida) e
   elementos "simplemodal-close", e chama new UIModalMessages(mainClass, buttonClass, divId, buttonId)
   .init(). init abre a div como dialog modal do jQuery UI; os elementos de fechar fecham o dialog
   (o link OK segue enviando o form). */
var $jB = window.$jB || window.jQuery || window.$jBR;

function UIModalMessages(mainClass, buttonClass, divId, buttonId) {
    this.mainClass = mainClass;
    this.buttonClass = buttonClass;
    this.divId = divId;
    this.buttonId = buttonId;
}

UIModalMessages.prototype.init = function () {
    var $ = $jB;
    var div = document.getElementById(this.divId);
    var modal = div != null ? $(div) : $("." + this.mainClass).first();
    if (modal.length == 0) {
        return;
    }
    var form = modal.closest("form");
    if (!$.fn.dialog) {
        modal.show();
        modal.find(".simplemodal-close, ." + this.buttonClass).click(function () { modal.hide(); });
        return;
    }
    modal.dialog({ modal: true, resizable: false, width: "auto", dialogClass: "uiModalMessagesDialog" });
    // o dialog sai do form ao abrir; volta para dentro dele para que os links enviem o form
    if (form.length > 0) {
        modal.dialog("widget").appendTo(form);
    }
    modal.find(".simplemodal-close, ." + this.buttonClass).click(function () {
        modal.dialog("close");
    });
};
