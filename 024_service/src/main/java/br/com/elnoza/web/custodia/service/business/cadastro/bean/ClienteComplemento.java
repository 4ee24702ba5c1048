package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.format.FormatadorCpfCnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoComplemento;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/** 
 * Implementação da entidade ClienteComplemento
 */
public class ClienteComplemento implements Serializable{
    
    /**
     * Shares its serialVersionUID value with Cadastro, Conta and ContaCetip; changing it breaks
     * reading of previously serialized instances.
     */
    private static final long serialVersionUID = -2573247950637469812L;
    
    private boolean flagSelecionado;
    private Integer codigo;
    private String nome;
    /**
     * Raw digit string; the formatted getter treats 14 or more characters as CNPJ and exactly 11
     * as CPF, and anything else yields an empty string.
     */
    private String cpfCnpjMf;
    private String cpfCnpjMfComplemento;
    
    private Cpf cpfComplemento;
    private Cnpj cnpjComplemento;    

    
    private String codigoCliente;
    private String codigoComplemento;
    private String idComplemento;    
    private String exerceCargo;  
    private String formaAutorizadaAssinatura;
    private String cargoFuncao;
    private Date dataInicioExercicio;
    private Date dataFimExercicio;
    private String empresaOrgaoPublico;
    private String cnpjMfPessoaExpPublic;
    private String relacAgenPublic;
    private String nomeRelacionado;
    private String cpfMfAgentePublico;
    private String cargoFuncaoAgentePublico;
    private String tipoRelacionLigacao;
    private TipoComplemento tipoComplemento;
    private String situacaoVinculo;
    private Date dataInicioVinculo;
    private Date dataFimVinculo;

    /**
     * Construtor padrao
     */
    public ClienteComplemento() {
        super();
    }
    
    /**
     * @return nome
     */
    public String getNome() {
    	return nome;
    }

    /**
     * @param pNome
     *            nome a ser considerado
     */
    public void setNome(String pNome) {
    	// Upper-cases on the way in, so the stored name never keeps lower case; a null argument
    	// stays null.
    	nome = StringUtils.upperCase(pNome);
    }

    /**
     * @return cpfCnpjMf
     */
    public String getCpfCnpjMf() {
        return cpfCnpjMf;
    }
	
    /**
     * @return cpfCnpjMf formatado como CNPJ (14 ou mais digitos) ou CPF (11 digitos)
     */
    public String getCpfCnpjMfFormatado() {
    	String retorno = "";
    	// Null or empty yields "" rather than an exception.
    	if(cpfCnpjMf!= null && !"".equals(cpfCnpjMf)){
    		if(cpfCnpjMf.length() >= 14){
        		// This inner check repeats the outer one and always passes here.
        		if(cpfCnpjMf != null && !"".equals(cpfCnpjMf)){ 
        			// Parsing through Long drops leading zeros before formatting; a non-numeric
        			// value throws NumberFormatException.
        			retorno = FormatadorCpfCnpj.formataCNPJ(Long.valueOf(cpfCnpjMf).toString());
        		}
        	}else if( cpfCnpjMf.length() == 11 ){
        		// The last two characters are the check digits; for "12345678909" numero is
        		// 123456789 and controle is 9.
        		int numero = Integer.valueOf(cpfCnpjMf.substring(0, cpfCnpjMf.length()-2));
                int controle = Integer.valueOf(cpfCnpjMf.substring(cpfCnpjMf.length()-2, cpfCnpjMf.length()));
                retorno = FormatadorCpfCnpj.formataCPF(numero, controle);
        	}
    	}
    	return retorno;
    }

    /**
     * @param pCpfCnpjMf
     *            cpfCnpjMf a ser considerado
     */
    public void setCpfCnpjMf(String pCpfCnpjMf) {
    	cpfCnpjMf = pCpfCnpjMf;
    }
    
    /**
     * @return the exerceCargo
     */
    public String getExerceCargo() {
        return exerceCargo;
    }

    /**
     * @param pExerceCargo the exerceCargo to set
     */
    public void setExerceCargo(String pExerceCargo) {
        this.exerceCargo = pExerceCargo;
    }

    /**
     * @return the cargoFuncao
     */
    public String getCargoFuncao() {
        return cargoFuncao;
    }
    
    /**
     * @return a descricao do cargoFuncao (parte apos o ";")
     */
    public String getCargoFuncaoFormatado() {
    	// Returns "" for null, empty, or any value that does not split into exactly two parts.
    	String retorno = "";
    	if(cargoFuncao!= null && !"".equals(cargoFuncao)){
    		// Values are expected as "id;descricao"; "10;DIRETOR" gives "DIRETOR", while "10" or
    		// "10;A;B" gives "".
    		String[] arrIdCargo = cargoFuncao.split(";");
    		if(arrIdCargo != null && arrIdCargo.length == 2){
    			retorno = arrIdCargo[1];
    		}
    	}
    	return retorno;
    }
    
    

    /**
     * @param pCargoFuncao the cargoFuncao to set
     */
    public void setCargoFuncao(String pCargoFuncao) {
        this.cargoFuncao = pCargoFuncao;
    }

    /**
     * @return the dataInicioExercicio
     */
    public Date getDataInicioExercicio() {
        return dataInicioExercicio;
    }

    /**
     * @param pDataInicioExercicio the dataInicioExercicio to set
     */
    public void setDataInicioExercicio(Date pDataInicioExercicio) {
        this.dataInicioExercicio = pDataInicioExercicio;
    }

    /**
     * @return the dataFimExercicio
     */
    public Date getDataFimExercicio() {
        return dataFimExercicio;
    }

    /**
     * @param pDataFimExercicio the dataFimExercicio to set
     */
    public void setDataFimExercicio(Date pDataFimExercicio) {
        this.dataFimExercicio = pDataFimExercicio;
    }

    /**
     * @return the empresaOrgaoPublico
     */
    public String getEmpresaOrgaoPublico() {
        return empresaOrgaoPublico;
    }

    /**
     * @param pEmpresaOrgaoPublico the empresaOrgaoPublico to set
     */
    public void setEmpresaOrgaoPublico(String pEmpresaOrgaoPublico) {
    	// Stored upper-cased, like the other name fields; null stays null.
    	empresaOrgaoPublico = StringUtils.upperCase(pEmpresaOrgaoPublico);
    }

    /**
     * @return the cnpjMfPessoaExpPublic
     */
    public String getCnpjMfPessoaExpPublic() {
        return cnpjMfPessoaExpPublic;
    }
    
    /**
     * @return the cnpjMfPessoaExpPublic formatado
     */
    public String getCnpjMfPessoaExpPublicFormatado() {
    	String retorno = "";
    	// Any non-numeric content makes Long.valueOf throw NumberFormatException.
    	if(cnpjMfPessoaExpPublic!= null && !"".equals(cnpjMfPessoaExpPublic)){ 
    		retorno = FormatadorCpfCnpj.formataCNPJ(Long.valueOf(cnpjMfPessoaExpPublic).toString());
    	}
    	return retorno;
    }
    
    

    /**
     * @param pCnpjMfPessoaExpPublic the cnpjMfPessoaExpPublic to set
     */
    public void setCnpjMfPessoaExpPublic(String pCnpjMfPessoaExpPublic) {
        this.cnpjMfPessoaExpPublic = pCnpjMfPessoaExpPublic;
    }

    /**
     * @return the relacAgenPublic
     */
    public String getRelacAgenPublic() {
        return relacAgenPublic;
    }

    /**
     * @param pRelacAgenPublic the relacAgenPublic to set
     */
    public void setRelacAgenPublic(String pRelacAgenPublic) {
        this.relacAgenPublic = pRelacAgenPublic;
    }

    /**
     * @return the nomeRelacionado
     */
    public String getNomeRelacionado() {
        return nomeRelacionado;
    }

    /**
     * @param pNomeRelacionado the nomeRelacionado to set
     */
    public void setNomeRelacionado(String pNomeRelacionado) {
    	nomeRelacionado = StringUtils.upperCase(pNomeRelacionado);
    }
    
    /**
     * @return the cpfMfAgentePublico
     */
    public String getCpfMfAgentePublico() {
        return cpfMfAgentePublico;
    }
    
    /**
     * @return the cpfMfAgentePublico formatado
     */
    public String getCpfMfAgentePublicoFormatado() {
    	String retorno = "";
    	// No length check here, unlike getCpfCnpjMfFormatado; a one-character value makes
    	// substring throw, and non-digits throw NumberFormatException.
    	if(cpfMfAgentePublico!= null && !"".equals(cpfMfAgentePublico)){
    		// Everything except the last two characters is the base number; "12345678909" splits
    		// into 123456789 and 9.
    		int numero = Integer.valueOf(cpfMfAgentePublico.substring(0, cpfMfAgentePublico.length()-2));
            int controle = Integer.valueOf(cpfMfAgentePublico.substring(cpfMfAgentePublico.length()-2, cpfMfAgentePublico.length()));
            retorno = FormatadorCpfCnpj.formataCPF(numero, controle);
    	}
    	return retorno;
    }
    
    

    /**
     * @param pCpfMfAgentePublico the cpfMfAgentePublico to set
     */
    public void setCpfMfAgentePublico(String pCpfMfAgentePublico) {
        this.cpfMfAgentePublico = pCpfMfAgentePublico;
    }

    /**
     * @return the cargoFuncaoAgentePublico
     */
    public String getCargoFuncaoAgentePublico() {
        return cargoFuncaoAgentePublico;
    }
    
    /**
     * @return a descricao do cargoFuncaoAgentePublico (parte apos o ";")
     */
    public String getCargoFuncaoAgentePublicoFormatado() {
    	String retorno = "";
    	if(cargoFuncaoAgentePublico!= null && !"".equals(cargoFuncaoAgentePublico)){
    		String[] arrIdCargo = cargoFuncaoAgentePublico.split(";");
    		if(arrIdCargo != null && arrIdCargo.length == 2){
    			retorno = arrIdCargo[1];
    		}
    	}
    	return retorno;
    }
    
    

    /**
     * @param pCargoFuncaoAgentePublico the cargoFuncaoAgentePublico to set
     */
    public void setCargoFuncaoAgentePublico(String pCargoFuncaoAgentePublico) {
        this.cargoFuncaoAgentePublico = pCargoFuncaoAgentePublico;
    }

    /**
     * @return the tipoRelacionLigacao
     */
    public String getTipoRelacionLigacao() {
        return tipoRelacionLigacao;
    }

    /**
     * @param pTipoRelacionLigacao the tipoRelacionLigacao to set
     */
    public void setTipoRelacionLigacao(String pTipoRelacionLigacao) {
        this.tipoRelacionLigacao = pTipoRelacionLigacao;
    }
    
    /**
     * @return a descricao do tipoRelacionLigacao (parte apos o ";")
     */
    public String getTipoRelacionLigacaoFormatado() {
    	String retorno = "";
    	if(tipoRelacionLigacao!= null && !"".equals(tipoRelacionLigacao)){
    		// Same "id;descricao" convention as cargoFuncao; only exactly two parts yield the
    		// description.
    		String[] arrIdCargo = tipoRelacionLigacao.split(";");
    		if(arrIdCargo != null && arrIdCargo.length == 2){
    			retorno = arrIdCargo[1];
    		}
    	}
    	return retorno;
    }

    /**
     * @return the flagSelecionado
     */
    public boolean isFlagSelecionado() {
        return flagSelecionado;
    }

    /**
     * @param flagSelecionado the flagSelecionado to set
     */
    public void setFlagSelecionado(boolean flagSelecionado) {
        this.flagSelecionado = flagSelecionado;
    }

    /**
     * @return the formaAutorizadaAssinatura
     */
    public String getFormaAutorizadaAssinatura() {
        return formaAutorizadaAssinatura;
    }

    /**
     * @param formaAutorizadaAssinatura the formaAutorizadaAssinatura to set
     */
    public void setFormaAutorizadaAssinatura(String formaAutorizadaAssinatura) {
        this.formaAutorizadaAssinatura = formaAutorizadaAssinatura;
    }

    /**
     * @return the situacaoVinculo
     */
    public String getSituacaoVinculo() {
        return situacaoVinculo;
    }

    /**
     * @param situacaoVinculo the situacaoVinculo to set
     */
    public void setSituacaoVinculo(String situacaoVinculo) {
        this.situacaoVinculo = situacaoVinculo;
    }

    /**
     * @return the dataInicioVinculo
     */
    public Date getDataInicioVinculo() {
        return dataInicioVinculo;
    }

    /**
     * @param dataInicioVinculo the dataInicioVinculo to set
     */
    public void setDataInicioVinculo(Date dataInicioVinculo) {
        this.dataInicioVinculo = dataInicioVinculo;
    }

    /**
     * @return the dataFimVinculo
     */
    public Date getDataFimVinculo() {
        return dataFimVinculo;
    }

    /**
     * @param dataFimVinculo the dataFimVinculo to set
     */
    public void setDataFimVinculo(Date dataFimVinculo) {
        this.dataFimVinculo = dataFimVinculo;
    }
    
    /**
	 * @return the codigo
	 */
	public Integer getCodigo() {
		return codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
    
    /**
	 * @return the tipoComplemento
	 */
	public TipoComplemento getTipoComplemento() {
		return tipoComplemento;
	}

	/**
	 * @param tipoComplemento the tipoComplemento to set
	 */
	public void setTipoComplemento(TipoComplemento tipoComplemento) {
		this.tipoComplemento = tipoComplemento;
	}
	
	/**
	 * @return the cpfComplemento
	 */
	public Cpf getCpfComplemento() {
		return cpfComplemento;
	}

	/**
	 * @param pCpfComplemento the cpfComplemento to set
	 */
	public void setCpfComplemento(Cpf pCpfComplemento) {
		this.cpfComplemento = pCpfComplemento;
	}
	
	/**
	 * @return the codigoCliente
	 */
	public String getCodigoCliente() {
		return codigoCliente;
	}

	/**
	 * @param pCodigoCliente the codigoCliente to set
	 */
	public void setCodigoCliente(String pCodigoCliente) {
		this.codigoCliente = pCodigoCliente;
	}
	
	/**
	 * @return the cnpjComplemento
	 */
	public Cnpj getCnpjComplemento() {
		return cnpjComplemento;
	}

	/**
	 * @param pCnpjComplemento the cnpjComplemento to set
	 */
	public void setCnpjComplemento(Cnpj pCnpjComplemento) {
		this.cnpjComplemento = pCnpjComplemento;
	}
	
	/**
	 * @return the codigoComplemento
	 */
	public String getCodigoComplemento() {
		return codigoComplemento;
	}

	/**
	 * @param pCodigoComplemento the codigoComplemento to set
	 */
	public void setCodigoComplemento(String pCodigoComplemento) {
		this.codigoComplemento = pCodigoComplemento;
	}
	
	/**
	 * @return the idComplemento
	 */
	public String getIdComplemento() {
		return idComplemento;
	}

	/**
	 * @param pIdComplemento the idComplemento to set
	 */
	public void setIdComplemento(String pIdComplemento) {
		this.idComplemento = pIdComplemento;
	}
	
	/**
	 * @return cpfCnpjMfComplemento
	 */
	public String getCpfCnpjMfComplemento() {
	    return cpfCnpjMfComplemento;
	}

	/**
	 * @param pCpfCnpjMfComplemento the cpfCnpjMfComplemento to set
	 */
	public void setCpfCnpjMfComplemento(String pCpfCnpjMfComplemento) {
	    cpfCnpjMfComplemento = pCpfCnpjMfComplemento;
	}
	
}
