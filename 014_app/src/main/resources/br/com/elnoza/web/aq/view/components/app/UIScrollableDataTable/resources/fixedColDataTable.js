/* Colunas fixas da tabela com rolagem (UIScrollableDataTable com numFixedCol > 0). splitTable prende as
   primeiras numFixedCol colunas a esquerda, adjustCells da a div (id do componente) a largura/altura
   pedidas com rolagem, bindScroll marca as colunas fixas enquanto o corpo esta rolado na horizontal. */
var $jB = window.$jB || window.jQuery || window.$jBR;

function splitTable(clientId, id, numFixedCol) {
    var tabela = $jB(document.getElementById(id)).find("table").first();
    tabela.find("tr").each(function () {
        var esquerda = 0;
        $jB(this).children("td, th").slice(0, numFixedCol).each(function () {
            $jB(this).addClass("fixedCol").css("left", esquerda + "px");
            esquerda += $jB(this).outerWidth();
        });
    });
}

function adjustCells(clientId, id, width, height) {
    var div = $jB(document.getElementById(id));
    if (width && width != "null") {
        div.css("width", width);
    }
    if (height && height != "null") {
        div.css("height", height);
    }
    div.css("overflow", "auto");
}

function bindScroll(id) {
    var div = $jB(document.getElementById(id));
    div.scroll(function () {
        div.find(".fixedCol").toggleClass("fixedColScrolled", div.scrollLeft() > 0);
    });
}
