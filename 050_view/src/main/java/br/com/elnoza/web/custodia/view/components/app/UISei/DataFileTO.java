package br.com.elnoza.web.custodia.view.components.app.UISei;

/**
 * Nome: DataFileTO
 * 
 * Propósito: Classe utilizada para repassar dados relativos ao arquivo a ser portado
 *
 */
public class DataFileTO {

	private String dados;
	private String formatos;
	private String grupo;

	public String getDados() {
		return dados;
	}

	public void setDados(String pDados) {
		dados = pDados;
	}

	public String getFormatos() {
		return formatos;
	}

	public void setFormatos(String pFormatos) {
		formatos = pFormatos;
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String pGrupo) {
		grupo = pGrupo;
	}

}
