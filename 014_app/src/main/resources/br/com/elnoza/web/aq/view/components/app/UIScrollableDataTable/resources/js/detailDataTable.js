/* Tabela com detalhe (UIDetailDataTable). new UIDetailDataTable({componentID, detailFieldValue,
   actionListenerValue, regexTag, cacheDetail, actionURL, contextPath}).init() liga os botoes "+"
   (id <linha>button) das linhas de dados. O clique abre/fecha as linhas de detalhe da linha
   (classe hiddenRow<n>, com o hidden HiddenDetailName = id do UIDetailRow); ao abrir, envia o form com
   detailID, detailFieldID, actionListenerID, identificatorValue (hidden <linha>hidden), detailRowID e
   numColumn, e poe na linha o trecho que a resposta traz entre <regexTag>...</regexTag>. Com
   cacheDetail "true" um detalhe ja carregado nao e pedido de novo. */
var $jDT = window.$jDT || window.jQuery || window.$jBR;

function UIDetailDataTable(params) {
    this.params = params;
}

UIDetailDataTable.prototype.init = function () {
    var self = this;
    var $ = $jDT;
    var div = $(document.getElementById(this.params.componentID));
    div.find("tr[class*='hiddenRow']").hide();
    div.find("a[id$='button']").click(function () {
        self.toggle(this);
        return false;
    });
};

UIDetailDataTable.prototype.toggle = function (botao) {
    var $ = $jDT;
    var trId = botao.id.substring(0, botao.id.length - "button".length);
    var numero = /(\d+)$/.exec(trId)[1];
    var div = $(document.getElementById(this.params.componentID));
    var detalhes = div.find("tr.hiddenRow" + numero);
    var classe = botao.className;
    if (classe.indexOf("-a-minus") >= 0) {
        botao.className = classe.replace(/-a-minus/g, "-a-plus");
        detalhes.hide();
        return;
    }
    botao.className = classe.replace(/-a-plus/g, "-a-minus");
    var identificador = $(document.getElementById(trId + "hidden")).val();
    var colunas = $(document.getElementById(trId)).children("td").length;
    var self = this;
    detalhes.each(function () {
        var linha = $(this);
        if (self.params.cacheDetail == "true" && linha.data("loaded")) {
            linha.show();
            return;
        }
        self.load(linha, identificador, colunas);
    });
};

UIDetailDataTable.prototype.load = function (linha, identificador, colunas) {
    var $ = $jDT;
    var p = this.params;
    var dados = $(document.getElementById(p.componentID)).closest("form").serializeArray();
    dados.push({ name: "detailID", value: p.componentID + "_" + new Date().getTime() });
    dados.push({ name: "detailFieldID", value: p.detailFieldValue });
    if (p.actionListenerValue && p.actionListenerValue != "null") {
        dados.push({ name: "actionListenerID", value: p.actionListenerValue });
    }
    dados.push({ name: "identificatorValue", value: identificador });
    dados.push({ name: "detailRowID", value: linha.find("input.HiddenDetailName").val() });
    dados.push({ name: "numColumn", value: colunas });
    $.ajax({
        url: p.actionURL,
        type: "POST",
        data: $.param(dados),
        dataType: "html",
        success: function (html) {
            var trecho = new RegExp("<" + p.regexTag + ">([\\s\\S]*?)</" + p.regexTag + ">", "i").exec(html);
            if (trecho != null) {
                linha.html(trecho[1]).data("loaded", true).show();
            }
        }
    });
};
