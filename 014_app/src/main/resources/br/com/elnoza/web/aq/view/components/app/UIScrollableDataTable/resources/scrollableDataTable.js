/* Tabela com rolagem (UIScrollableDataTable). new UIScrollableDataTable({componentID, clientID,
   scrollableWidth, scrollableHeight}).init() faz a div de id componentID rolar com o cabecalho fixo;
   as celulas do cabecalho chamam thOver / thOut; GoTop volta o corpo ao inicio e HoverRow destaca a
   linha sob o mouse. */
var $jB = window.$jB || window.jQuery || window.$jBR;

function UIScrollableDataTable(params) {
    this.params = params;
}

UIScrollableDataTable.prototype.init = function () {
    var p = this.params;
    var div = $jB(document.getElementById(p.componentID));
    if (p.scrollableHeight && p.scrollableHeight != "null") {
        div.css({ "height": p.scrollableHeight, "overflow-y": "auto" });
    }
    if (p.scrollableWidth && p.scrollableWidth != "null") {
        div.css({ "width": p.scrollableWidth, "overflow-x": "auto" });
    }
    div.find("thead th").addClass("fixedHeaderCell");
    HoverRow();
};

function thOver(th) {
    $jB(th).removeClass("thOut").addClass("thOver");
}

function thOut(th) {
    $jB(th).removeClass("thOver").addClass("thOut");
}

function GoTop() {
    $jB("tbody.scrollContent").scrollTop(0).closest("div").scrollTop(0);
}

function HoverRow() {
    $jB("tbody.scrollContent > tr").unbind(".scrollable")
        .bind("mouseenter.scrollable", function () { $jB(this).addClass("rowHover"); })
        .bind("mouseleave.scrollable", function () { $jB(this).removeClass("rowHover"); });
}
