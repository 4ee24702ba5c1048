/* defaultScriptSeiLote.js: the export of a custody lot. The buttons of the lot (SeiBotoes) call
   seiSalvarComo / seiEnviarEmail / seiImprimir with the lot's name; each posts the lot's hidden
   INFRA_SEI_CONTEUDO_<name> and INFRA_SEI_HASHCODE_<name> (SeiLoteAjax) as INFRA_SEI_CONTEUDO and
   INFRA_SEI_HASHCODE with the lot form (SeiFormLote) to the SEI address that form carries. */
function seiEnviarLote(nome, url, campos) {
	var form = document.getElementsByName(url)[0].form;
	var sufixo = nome ? '_' + nome : '';
	campos.INFRA_SEI_CONTEUDO = document.getElementsByName('INFRA_SEI_CONTEUDO' + sufixo)[0].value;
	campos.INFRA_SEI_HASHCODE = document.getElementsByName('INFRA_SEI_HASHCODE' + sufixo)[0].value;
	for (var campo in campos) {
		var input = form[campo] || form.appendChild(document.createElement('input'));
		input.type = 'hidden';
		input.name = campo;
		input.value = campos[campo];
	}
	form.action = form[url].value;
	form.target = url === 'url.sei.salvar' ? '' : '_blank';
	form.submit();
}

function seiSalvarComo(nome) {
	seiEnviarLote(nome, 'url.sei.salvar', {});
}

/* The e-mail goes to the address the user gives. */
function seiEnviarEmail(nome) {
	var destinatario = window.prompt('Enviar por e-mail para:');
	if (destinatario) {
		seiEnviarLote(nome, 'url.sei.email', { destinatario: destinatario });
	}
}

function seiImprimir(nome) {
	seiEnviarLote(nome, 'url.sei.imprimir', {});
}
