/*
 * Extends ContaSelic with display text for a Selic account report. Each formatted getter reads
 * inherited code and name fields and joins them, trims them or falls back from one to the other.
 * Every getter but the account number returns a String rather than null. It also holds report-only
 * state: timestamps kept as strings, a logical-group flag, and a single movement plus a list of
 * movements. CPF/CNPJ formatting and the account mask are handed to StringUtils.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import br.com.elnoza.web.custodia.service.business.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ContaSelicRelatorio extends ContaSelic implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Has nine # slots, the same count of digits that getNumeroContaFormatado pads the account
	 * number to before applying this mask.
	 */
	private static final String MASCARA_CONTA = "########-#";

	private String dtHrGeracaoArquivoSelic;
	
	/**
	 * The field name starts with a capital letter, but its getter and setter are named normally,
	 * so bean access still sees the property as dtHrMovimentoArquivoSelic.
	 */
	private String DtHrMovimentoArquivoSelic;
	
	/**
	 * False until setNovoGrupoLogico is called; none of the formatting methods reads it.
	 */
	private boolean novoGrupoLogico = false;
	
	private MovimentoContaSelicRelatorio movimentoContaSelicRelatorio;
	
	private List<MovimentoContaSelicRelatorio> movimentoContaSelicRelatorioList;

	public String getDtHrGeracaoArquivoSelic() {
		return dtHrGeracaoArquivoSelic;
	}

	public void setDtHrGeracaoArquivoSelic(String dtHrGeracaoArquivoSelic) {
		this.dtHrGeracaoArquivoSelic = dtHrGeracaoArquivoSelic;
	}

	
	public String getDtHrMovimentoArquivoSelic() {
		return DtHrMovimentoArquivoSelic;
	}

	public void setDtHrMovimentoArquivoSelic(String dtHrMovimentoArquivoSelic) {
		DtHrMovimentoArquivoSelic = dtHrMovimentoArquivoSelic;
	}

	public boolean isNovoGrupoLogico() {
		return novoGrupoLogico;
	}

	public void setNovoGrupoLogico(boolean novoGrupoLogico) {
		this.novoGrupoLogico = novoGrupoLogico;
	}

	public MovimentoContaSelicRelatorio getMovimentoContaSelicRelatorio() {
		return movimentoContaSelicRelatorio;
	}

	public void setMovimentoContaSelicRelatorio(
			MovimentoContaSelicRelatorio movimentoContaSelicRelatorio) {
		this.movimentoContaSelicRelatorio = movimentoContaSelicRelatorio;
	}
	
	/**
	 * Gives "code - name" when both are non-blank, otherwise whichever one is non-blank, trimmed,
	 * otherwise an empty string. The code is not trimmed in the joined form: code "01 " with name
	 * " BANCO " gives "01  - BANCO", while code "01 " alone gives "01".
	 */
	public String getAdministradorFormatado() {
		String retorno = null;
		if(super.getCodigoAdministrador() != null && !super.getCodigoAdministrador().trim().equals("") 
				&& super.getNomeAdministrador() != null && !super.getNomeAdministrador().trim().equals(""))
			retorno = super.getCodigoAdministrador() + " - " + super.getNomeAdministrador().trim();
		else if ((super.getCodigoAdministrador() != null && !super.getCodigoAdministrador().trim().equals("")) || 
		         (super.getNomeAdministrador() != null && !super.getNomeAdministrador().trim().equals(""))) {
		    // Only reached when exactly one of the two is non-blank, so the inner name check
		    // always holds here and the trimmed code is returned alone.
		    if(super.getCodigoAdministrador() != null && !super.getCodigoAdministrador().trim().equals("")) {
		    	if(super.getNomeAdministrador() == null || super.getNomeAdministrador().trim().equals(""))
		    		retorno = super.getCodigoAdministrador().trim();		    	 		    	
		    }else {
		    	retorno = super.getNomeAdministrador().trim();
		    }
		} else
			retorno = "";
		return retorno;
	}
	
	
	/**
	 * Same rules as getAdministradorFormatado, applied to the participant code and name; a blank
	 * code with name "X " gives "X".
	 */
	public String getParticipanteFormatado(){
		String retorno = null;
		if(super.getCodigoParticipante() != null && !super.getCodigoParticipante().trim().equals("") 
				&& super.getNomeParticipante() != null && !super.getNomeParticipante().trim().equals(""))
			retorno = super.getCodigoParticipante() + " - " + super.getNomeParticipante().trim();
		else if ((super.getCodigoParticipante() != null && !super.getCodigoParticipante().trim().equals("")) || 
		         (super.getNomeParticipante() != null && !super.getNomeParticipante().trim().equals(""))) {
		    if(super.getCodigoParticipante() != null && !super.getCodigoParticipante().trim().equals("")) {
		    	if(super.getNomeParticipante() == null || super.getNomeParticipante().trim().equals(""))
		    		retorno = super.getCodigoParticipante().trim();		    	 		    	
		    }else {
		    	retorno = super.getNomeParticipante().trim();
		    }
		} else
			retorno = "";
		return retorno;
	}
	
	
	/**
	 * Same rules again for the TransComando code and name; when both are null or blank, the result
	 * is an empty string rather than null.
	 */
	public String getTransComandoFormatado(){
		String retorno = null;
		if(super.getCodigoTransComando() != null && !super.getCodigoTransComando().trim().equals("") 
				&& super.getNomeTransComando() != null && !super.getNomeTransComando().trim().equals(""))
			retorno = super.getCodigoTransComando() + " - " + super.getNomeTransComando().trim();
		else if ((super.getCodigoTransComando() != null && !super.getCodigoTransComando().trim().equals("")) || 
		         (super.getNomeTransComando() != null && !super.getNomeTransComando().trim().equals(""))) {
		    if(super.getCodigoTransComando() != null && !super.getCodigoTransComando().trim().equals("")) {
		    	if(super.getNomeTransComando() == null || super.getNomeTransComando().trim().equals(""))
		    		retorno = super.getCodigoTransComando().trim();		    	 		    	
		    }else {
		    	retorno = super.getNomeTransComando().trim();
		    }
		} else
			retorno = "";
		return retorno;
	}

	/**
	 * When StringUtils.formatarCpfCnpj returns text, the result is that text and a space, then one
	 * of two things. If client name and client type are both null, the complement follows.
	 * Otherwise the name follows, directly joined to the type with no separator. When it returns
	 * null or empty, only a non-blank client type is shown, else an empty string.
	 */
	public String getClienteFormatado() {
		String cpfCnpjFormatado = null;
		String retorno = null;
		cpfCnpjFormatado = StringUtils.formatarCpfCnpj(super.getCpfCnpjParticipante(), super.getFilialParticipante(), super.getControleParticipante());
		if(cpfCnpjFormatado != null && !cpfCnpjFormatado.equals(""))
			retorno = cpfCnpjFormatado + " " + ((super.getNomeCliente() == null && super.getTipoCliente() == null) ? super.getComplemento() 
					                                                                                               : super.getNomeCliente() + super.getTipoCliente());
		else
			retorno = (super.getTipoCliente() != null && !super.getTipoCliente().trim().equals("")) ? super.getTipoCliente() : "";
		return retorno;
	}
	
	
	/**
	 * A non-empty account type comes first. It is joined with the complement as "type -
	 * complement" unless the complement equals the client type, in which case the type stands
	 * alone. For example, type "CC" with complement "PF" and client type "PF" gives "CC", while
	 * client type "PJ" gives "CC - PF". With no type, the untrimmed complement or an empty string
	 * is returned.
	 */
	public String getTipoContaFormatado() {
		String retorno = null;
		if(super.getTipoConta() != null && !super.getTipoConta().equals("")) {
			if(super.getComplemento() != null && !super.getComplemento().equals("")) {
				 // Only the last condition can decide the outcome, since the type and complement
				 // are already known to be non-empty. It compares against getTipoCliente(), so a null
				 // client type never matches.
				 if(!(super.getTipoConta().equals("") 
			           	  && getTipoConta() == null 
			       	      || getComplemento().equals("")
			              && getComplemento() == null
			              || (getTipoCliente() != null && getComplemento().trim().equals(getTipoCliente().trim()))))
				    retorno = super.getTipoConta().trim() + " - " + super.getComplemento().trim();
				 else
					 retorno = super.getTipoConta().trim();
			}else
				retorno = (super.getTipoConta() != null && !super.getTipoConta().trim().equals("")) ? super.getTipoConta() : "";
		}
		else if(super.getComplemento() != null && !super.getComplemento().trim().equals(""))
			retorno = super.getComplemento();
		else
			retorno = "";
		return retorno;
	}
	
	
	/**
	 * Returns null, not an empty string, when the account number is null or empty; numbers of nine
	 * or more characters reach the mask unpadded and uncut.
	 */
	public String getNumeroContaFormatado() throws Exception {
		String retorno = null;
		if(super.getNumeroConta() != null && !super.getNumeroConta().equals("")) {
			retorno = super.getNumeroConta(); 
			// left-pad with zeros to 9 digits before applying the mask
			for(int i=0; retorno.length()<9; i++) {
				retorno = String.valueOf(0) + retorno;
			}
			// For example, "1234567" reaches this call as "001234567".
			retorno = StringUtils.formatarString(retorno, MASCARA_CONTA);
		}
		
		return retorno;
	}

	public List<MovimentoContaSelicRelatorio> getMovimentoContaSelicRelatorioList() {
		return movimentoContaSelicRelatorioList;
	}

	public void setMovimentoContaSelicRelatorioList(
			List<MovimentoContaSelicRelatorio> movimentoContaSelicRelatorioList) {
		this.movimentoContaSelicRelatorioList = movimentoContaSelicRelatorioList;
	}
}
