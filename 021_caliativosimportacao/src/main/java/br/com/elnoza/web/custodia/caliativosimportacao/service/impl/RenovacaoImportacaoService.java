/*
 * Converts one split line of the RN import layout into an RVEmprestimosAcoesImportacaoDTO marked
 * with tpOperacao "Renovação", and returns stored import records for a filter through the DAO.
 * Only the quantity and the two rates are handled field by field: a failure falls back to 0.0 and
 * appends an escaped, "<br>"-ended message to dsStatusImportacao. Every other conversion failure,
 * or a column count different from TipoBoletagem.RN, yields a structure-failure DTO instead.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IRenovacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public final class RenovacaoImportacaoService extends AbstractImportacaoService<RVEmprestimosAcoesImportacaoDTO, IRenovacaoImportacaoDAO> {

	/**
	 * Construtor padrao.
	 */
	public RenovacaoImportacaoService() {
		super(new RVEmprestimosAcoesImportacaoDTO());
	}
	
	/**
	 * The method always returns a non-null DTO, and column 0 is not read. Messages accumulate: if
	 * both column 5 and column 10 fail to parse, the status holds two sentences, each quoting its
	 * raw value.
	 */
	@Override
	public final RVEmprestimosAcoesImportacaoDTO converterLinhaImportacao(final String[] colunas, final Integer numeroLinha) throws ParseException {
		RVEmprestimosAcoesImportacaoDTO localLayoutModel = null;
		
		if(colunas.length == TipoBoletagem.RN.getQtdeCampos()){
	
			try{
	
				localLayoutModel = new RVEmprestimosAcoesImportacaoDTO();
				
				// Status starts empty because the handlers below append to it.
				localLayoutModel.setDsStatusImportacao("");
				
				localLayoutModel.setDtMovimento(converterData(colunas[1]));
				localLayoutModel.setClcliCd(colunas[2]);
				localLayoutModel.setIcLiquidacaoAntecipada(colunas[3]);
				// Column 4 feeds both idMovOriginal and idOperacaoEmprAcoes. It has no local
				// handler, so a failed parseInt here turns the whole line into a structure
				// failure.
				localLayoutModel.setIdMovOriginal(parseInt(colunas[4]));
				localLayoutModel.setIdOperacaoEmprAcoes(parseInt(colunas[4]));
				localLayoutModel.setTpOperacao("Renovação");
				try {
					localLayoutModel.setQtMovimentada(parseBigDecimal(colunas[5], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
				} catch (Exception e) {
					localLayoutModel.setQtMovimentada(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Quantidade não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[5])+".<br>");
				}
				localLayoutModel.setDtVencimento(converterData(colunas[6]));
				localLayoutModel.setIcCotacaoLiquidacao(colunas[7]);
				localLayoutModel.setIcDevolucaoAntecipada(colunas[8]);
				// Column 9 is converted only when column 8 is exactly "S". Otherwise it is never
				// read, so a malformed date there is ignored, and lowercase "s" also skips it.
				if("S".equals(colunas[8])){
					localLayoutModel.setDtDevolucaoAntecipada(converterData(colunas[9]));
				}
				try {
					localLayoutModel.setVlTxComissao(parseDouble(colunas[10]));
				} catch (Exception e) {
					localLayoutModel.setVlTxComissao(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Taxa de Comissão não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[10])+".<br>");
				}
				try {
					localLayoutModel.setVlTxRemuneracao(parseDouble(colunas[11]));
				} catch (Exception e) {
					localLayoutModel.setVlTxRemuneracao(0.0);
					localLayoutModel.setDsStatusImportacao(localLayoutModel.getDsStatusImportacao() + "O valor do campo Taxa Remuneração não pode ser alfanumérico. Valor do campo "+escaparHtml(colunas[11])+".<br>");
				}
				
				localLayoutModel.setNoContrato(colunas[12]);
				// The account id has no local handler, like the dates in columns 1 and 6, so a
				// failure here discards the whole line.
				localLayoutModel.setIdConta(parseInt(colunas[13]));
				localLayoutModel.setRvcorCdAgente(colunas[14]);
				localLayoutModel.setSgMetodAloc(colunas[15]);
				localLayoutModel.setDsObservacao(colunas[16]);
				
				localLayoutModel.setAutorizador1(colunas[17]);
				localLayoutModel.setAutorizador2(colunas[18]);
				localLayoutModel.setAutorizador3(colunas[19]);
	
			}catch(Exception e){
				// A fresh DTO replaces the partial one, dropping the fields and messages gathered
				// so far; the message keeps the literal "<<INDEX>>" text.
				localLayoutModel = new RVEmprestimosAcoesImportacaoDTO();
				localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
					
		}else{
			localLayoutModel = new RVEmprestimosAcoesImportacaoDTO();
			localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		
		return localLayoutModel;
	}

	private static String escaparHtml(final String valor) {
		if (valor == null) {
			return null;
		}
		final StringBuilder sb = new StringBuilder(valor.length());
		// Each markup character is encoded before the value is placed in a status message; for
		// example, O"K becomes O&quot;K, and null returns null.
		for (char c : valor.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Passes the filter straight to the DAO's obterImportacao; nothing is converted or filtered
	 * here.
	 */
	public List<RVEmprestimosAcoesImportacaoDTO> findInconsistencia(final FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}

}
