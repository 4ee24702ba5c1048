/* Tabela editavel (UIEditableDataTable). toggleRow(id): o link de id "<tabela>-child-<n>" da linha pai
   abre/fecha as linhas filhas (classe igual ao id do link) e troca o sinal mais/menos.
   applyCellSelection(div1, div2): a div do cabecalho (div1) acompanha a rolagem horizontal do corpo
   (div2) e a celula clicada no corpo fica marcada. addLoadEvent encadeia funcoes no onload. */
function addLoadEvent(funcao) {
    var anterior = window.onload;
    if (typeof anterior != "function") {
        window.onload = funcao;
    } else {
        window.onload = function () {
            anterior();
            funcao();
        };
    }
}

function toggleRow(id) {
    var link = document.getElementById(id);
    var abrir = link.className.indexOf("UIEditableDataTable-toggle-plus-sign") >= 0;
    var linhas = document.getElementsByTagName("tr");
    for (var i = 0; i < linhas.length; i++) {
        if ((" " + linhas[i].className + " ").indexOf(" " + id + " ") >= 0) {
            linhas[i].style.display = abrir ? "" : "none";
        }
    }
    link.className = abrir ? "UIEditableDataTable-toggle-minus-sign" : "UIEditableDataTable-toggle-plus-sign";
}

function applyCellSelection(div1, div2) {
    var cabecalho = document.getElementById(div1);
    var corpo = document.getElementById(div2);
    if (corpo == null) {
        return;
    }
    corpo.onscroll = function () {
        if (cabecalho != null) {
            cabecalho.scrollLeft = corpo.scrollLeft;
        }
    };
    var celulas = corpo.getElementsByTagName("td");
    for (var i = 0; i < celulas.length; i++) {
        celulas[i].onclick = function () {
            var todas = corpo.getElementsByTagName("td");
            for (var j = 0; j < todas.length; j++) {
                todas[j].className = todas[j].className.replace(/\s*UIEditableDataTable-selected-cell/g, "");
            }
            this.className += " UIEditableDataTable-selected-cell";
        };
    }
}
