/* Link de comando por Ajax (UICommandLinkAjax). O botao chama UICommandLinkAjax({commandID, sessionID,
   command_action, actionListener, formURL}); o pedido (marcado pelo parametro de nome commandID) faz
   CommandLinkAjaxListener executar o actionListener e a action e devolver a pagina da navegacao, que
   substitui o documento atual. */
var $jB = window.$jB || window.jQuery || window.$jBR;

function UICommandLinkAjax(params) {
    var dados = { command_action: params.command_action };
    if (params.actionListener && params.actionListener != "null") {
        dados.actionListener = params.actionListener;
    }
    dados[params.commandID] = params.commandID;
    $jB.ajax({
        url: params.formURL,
        type: "POST",
        data: dados,
        dataType: "html",
        success: function (html) {
            document.open();
            document.write(html);
            document.close();
        }
    });
    return false;
}
