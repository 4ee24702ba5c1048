/* Ancora de rolagem (UIScrollAnchor). Ao carregar, setScrollPosition repoe a posicao gravada de cada
   conteiner (ou da janela, id "window"); bindScrollMonitor / bindScrollMonitorToWindow mantem os
   hidden <id>_scrollTopPosition / <id>_scrollLeftPosition atualizados para o proximo submit. */
var $jB = window.$jB || window.jQuery || window.$jBR;

function setScrollPosition(id, top, left) {
    if (id == "window") {
        window.scrollTo(left, top);
        return;
    }
    var el = document.getElementById(id);
    if (el != null) {
        el.scrollTop = top;
        el.scrollLeft = left;
    }
}

function bindScrollMonitor(id, inputTopId, inputLeftId) {
    var el = document.getElementById(id);
    if (el == null) {
        return;
    }
    $jB(el).scroll(function () {
        $jB(document.getElementById(inputTopId)).val(el.scrollTop);
        $jB(document.getElementById(inputLeftId)).val(el.scrollLeft);
    });
}

function bindScrollMonitorToWindow(inputTopId, inputLeftId) {
    $jB(window).scroll(function () {
        $jB(document.getElementById(inputTopId)).val($jB(window).scrollTop());
        $jB(document.getElementById(inputLeftId)).val($jB(window).scrollLeft());
    });
}
