/* Modal (UIModal). Os scripts do renderer abrem e fecham o modal com $jB('#id').modal({onShow: ...}) e
   $jB.modal.close(), metodos do plugin jquery.simplemodal.js (recurso comum listado para o componente,
   nao fornecido aqui). Este arquivo so define o apelido $jB usado por esses scripts. */
var $jB = window.$jB || window.jQuery || window.$jBR;
