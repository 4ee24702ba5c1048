/*
 * Enumerates requester kinds by numeric code and label, covering person types, representatives and
 * residency; getTipoSolicitante converts a stored code back.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum TipoSolicitante {

    // | ** Tipo Pessoa --> [ PF = 3 | PJ = 2 | CLUBEFUNDOINVESTIMENTO = 1 ] ** |
    FISICA (3,"Pessoa Física"),
    JURIDICA (2,"Pessoa Jurídica"),
    CLUBEFUNDOINVESTIMENTO (1,"Clube/Fundo de Investimento"),
    REPRESENTANTE (4,"Representante"),
	RESIDENTE (5, "Residente"),
	NAORESIDENTE (6, "Não Residente");

    private Integer codigo;
    private String descricao;

    private TipoSolicitante(Integer pCodigo, String pDescricao) {
        this.codigo = pCodigo;
        this.descricao = pDescricao;
    }

    public Integer getCodigo() {
        return this.codigo;
    }

    public String getDescricao() {
        return this.descricao;
    }
    
    public static TipoSolicitante getTipoSolicitante(int valor){
    	TipoSolicitante retorno = null;
		for (TipoSolicitante tipoPessoa : values()) {
			// getCodigo() is unboxed against the int valor, so the match is by value; 1 gives
			// CLUBEFUNDOINVESTIMENTO, and codes outside 1 to 6 return null.
			if (tipoPessoa.getCodigo() == valor) {
				retorno = tipoPessoa;
				break;
			}
		}
		return retorno;    
    }

}
