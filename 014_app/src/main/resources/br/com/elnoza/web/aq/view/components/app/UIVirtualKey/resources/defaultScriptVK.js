/* Teclado virtual (UIVirtualKey). O renderer escreve "sequencia" (os dez digitos na ordem sorteada
   no servidor), as teclas imgBase0..imgBase9 (escondidas) e chama CargaDeTela(). Cada tecla chama
   adicionaNumero(digito, idCampo); o botao limpar chama limparSenha(idCampo). */
function getObject(id) {
    return document.getElementById(id);
}

function CargaDeTela() {
    for (var i = 0; i < 10; i++) {
        var tecla = getObject("imgBase" + i);
        if (tecla != null && typeof sequencia != "undefined") {
            tecla.innerHTML = "<span class=\"teclaVK\">" + sequencia[i] + "</span>";
            tecla.style.visibility = "visible";
        }
    }
}

function adicionaNumero(digito, idCampo) {
    var campo = getObject(idCampo);
    if (campo == null || campo.disabled) {
        return;
    }
    var maximo = campo.maxLength > 0 ? campo.maxLength : 1000;
    if (campo.value.length < maximo) {
        campo.value = campo.value + digito;
    }
}

function limparSenha(idCampo) {
    var campo = getObject(idCampo);
    if (campo != null) {
        campo.value = "";
    }
}

function newsubmit() {
    return true;
}
