/*
 * Turns each pre-split line of a securities-lending import file into an
 * RVEmprestimosAcoesImportacaoDTO, and lists stored import rows through the DAO. Field-level
 * problems do not stop the conversion: they are appended as "<br>"-separated messages to
 * dsStatusImportacao. A wrong field count, or any exception that escapes the inner handlers,
 * instead yields a blank DTO whose only content is the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IDoadorTomadorImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public final class DoadorTomadorImportacaoService
        extends AbstractImportacaoService<RVEmprestimosAcoesImportacaoDTO, IDoadorTomadorImportacaoDAO> {

	public DoadorTomadorImportacaoService() {
        super(new RVEmprestimosAcoesImportacaoDTO());		
	}

	@Override
	public final RVEmprestimosAcoesImportacaoDTO converterLinhaImportacao(String[] arrayLinha, Integer numeroLinha) throws ParseException {
		RVEmprestimosAcoesImportacaoDTO entity = null;
        // The field count must match the EM layout exactly; fields 1 to 21 are read by position
        // and index 0 is not read.
        if (arrayLinha.length == TipoBoletagem.EM.getQtdeCampos()) {
        	try {
            	entity = new RVEmprestimosAcoesImportacaoDTO();
            	// Starting from an empty string means later concatenations do not begin with
            	// "null" when the getter would otherwise return null.
            	entity.setDsStatusImportacao( "" );
            	entity.setDtMovimento(converterData(arrayLinha[1]));
            	// Only "D" or "T" is stored; any other value leaves icTipoMovimento unset and adds
            	// a message.
            	if( "D".equals(arrayLinha[2]) || "T".equals(arrayLinha[2]) ){
            		entity.setIcTipoMovimento(arrayLinha[2]);
            	}else{
            		entity.setDsStatusImportacao( entity.getDsStatusImportacao() + "Tipo de Operação inválido.<br>" );
            	}
            	entity.setClcliCd(arrayLinha[3]);
            	entity.setRvpapCd(arrayLinha[4]);
            	try {
	            	// RoundingMode.DOWN truncates toward zero, and scale 0 is requested. On
	            	// failure the quantity becomes 0 and the raw text is quoted in the message.
	            	entity.setQtMovimentada(parseBigDecimal(arrayLinha[5], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
            	} catch (Exception e) {
					entity.setQtMovimentada(new Double(0));            		
            		entity.setDsStatusImportacao( entity.getDsStatusImportacao() + "O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + arrayLinha[5] +  ".<br>" );
				}
            	if( "I".equals(arrayLinha[6]) || "V".equals(arrayLinha[6]) ){
            		entity.setIcCotacaoLiquidacao(arrayLinha[6]);
            	}else{
            		entity.setDsStatusImportacao( entity.getDsStatusImportacao() + "Cotação Liquidação inválida.<br>" );
            	}
            	
            	entity.setIcDevolucaoAntecipada(arrayLinha[7]);
            	entity.setDtDevolucaoAntecipada(converterData(arrayLinha[8]));
            	// This parse has no local handler, so a bad account number sends the whole line to
            	// the outer catch and discards any messages collected so far.
            	entity.setIdConta(parseInt(arrayLinha[9]));
            	entity.setRvcorCd(arrayLinha[10]);
            	
            	try {
            		// Unlike the quantity, an unparseable commission or remuneration rate falls
            		// back to 0 without adding any message.
            		entity.setVlTxComissao(parseDouble(arrayLinha[11]));
            	} catch (Exception e) {
            		entity.setVlTxComissao(new Double(0));
				}
            	try {
            		entity.setVlTxRemuneracao(parseDouble(arrayLinha[12]));
               	} catch (Exception e) {
            		entity.setVlTxRemuneracao(new Double(0));
				}
            	
            	entity.setDtVencimento(converterData(arrayLinha[13]));
            	entity.setIcAgenteCustodia(arrayLinha[14]);
            	entity.setRvcorCdAgente(arrayLinha[15]);
            	entity.setNoContrato(arrayLinha[16]);

            	if( "I".equals(arrayLinha[17]) || "R".equals(arrayLinha[17]) ){
            		entity.setSgMetodAloc(arrayLinha[17]);
            	}else{
            		entity.setDsStatusImportacao( entity.getDsStatusImportacao() + "Tipo de Metodologia de Alocação incorreto.<br>" );
            	}
            	
            	entity.setDsObservacao(arrayLinha[18]);
            	// These two codes are fixed for every line of this layout and are never read from
            	// the file.
            	entity.setSgOperacao("E");
            	entity.setIcTipoOperacao("N");
            	entity.setAutorizador1(arrayLinha[19]);
            	entity.setAutorizador2(arrayLinha[20]);
            	entity.setAutorizador3(arrayLinha[21]);
        	}catch(Exception e){
        		entity = new RVEmprestimosAcoesImportacaoDTO();
        		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        	}
        }else{
    		entity = new RVEmprestimosAcoesImportacaoDTO();
    		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        }
		return entity;
	}
	
	/**
	 * Delegates straight to the DAO's obterImportacao with the caller's filter.
	 */
	public List<RVEmprestimosAcoesImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtroDTO) {
		return (getDao()).obterImportacao(filtroDTO);
	}
}
