/* Cache de HTML (UICacheHTML). new UICacheHTML({divID, cacheID, sessionID, url, cache_action, formURL,
   contextPath}).init() pede o trecho a CacheHTMLListener (o parametro de nome cacheID marca o pedido;
   ele executa cache_action ou encaminha para url, com cabecalhos de cache de um dia) e poe a resposta
   na div divID. */
var $jB = window.$jB || window.jQuery || window.$jBR;

function UICacheHTML(params) {
    this.params = params;
}

UICacheHTML.prototype.init = function () {
    var p = this.params;
    var dados = { url: p.url, cache_action: p.cache_action };
    dados[p.cacheID] = p.cacheID;
    $jB.ajax({
        url: p.formURL,
        type: "GET",
        data: dados,
        dataType: "html",
        cache: true,
        success: function (html) {
            $jB(document.getElementById(p.divID)).html(html);
        }
    });
};
