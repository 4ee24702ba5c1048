/* UISecretPhrase: Contar(campo, idContador) mostra no contador quantos caracteres a frase tem. */
function Contar(campo, idContador) {
    var contador = document.getElementById(idContador);
    if (contador != null) {
        contador.value = campo.value.length;
    }
}
