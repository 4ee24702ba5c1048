/* autotab(keyCode, campo, tamanho): quando o campo atinge o tamanho, passa o foco ao campo seguinte
   do formulario (teclas de controle - Tab, Shift, setas, Backspace - nao avancam). */
function autotab(keyCode, campo, tamanho) {
    var controle = [8, 9, 16, 17, 18, 35, 36, 37, 38, 39, 40, 46];
    for (var i = 0; i < controle.length; i++) {
        if (keyCode == controle[i]) {
            return;
        }
    }
    if (campo.value.length < tamanho || !campo.form) {
        return;
    }
    var elementos = campo.form.elements;
    for (var j = 0; j < elementos.length - 1; j++) {
        if (elementos[j] == campo) {
            for (var k = j + 1; k < elementos.length; k++) {
                if (elementos[k].type == "text" || elementos[k].type == "password") {
                    elementos[k].focus();
                    return;
                }
            }
        }
    }
}
