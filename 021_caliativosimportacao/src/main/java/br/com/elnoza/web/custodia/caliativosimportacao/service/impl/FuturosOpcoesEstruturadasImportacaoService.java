/*
 * Converts pre-split FU-layout lines into FuturosOpcoesEstruturadasImportacaoDTO objects, and
 * reads stored rows back through the DAO. Contract quantity, price and brokerage refund each fall
 * back to 0 and append a message on failure, so one line can collect several messages. The refund
 * percentage is parsed only when the brokerage flag asks for it. A wrong field count or an
 * escaping exception gives a DTO holding only the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IFuturosOpcoesEstruturadasImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FuturosOpcoesEstruturadasImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class FuturosOpcoesEstruturadasImportacaoService
extends
AbstractImportacaoService<FuturosOpcoesEstruturadasImportacaoDTO, IFuturosOpcoesEstruturadasImportacaoDAO> {


	public FuturosOpcoesEstruturadasImportacaoService() {
		super(new FuturosOpcoesEstruturadasImportacaoDTO());		
	}
	
	@Override
	public final FuturosOpcoesEstruturadasImportacaoDTO converterLinhaImportacao(String[] arrayLinha, Integer numeroLinha) throws ParseException {
	    FuturosOpcoesEstruturadasImportacaoDTO entity = null;
	    if (arrayLinha.length == TipoBoletagem.FU.getQtdeCampos()) {
        	try {
            	entity = new FuturosOpcoesEstruturadasImportacaoDTO();
            	// The empty start lets the later appends build a clean "<br>"-separated list. For
            	// example, a bad quantity and a bad price give two messages in field order.
            	entity.setDsStatusImportacao( "" );
            	entity.setDtMovimento(converterData(arrayLinha[1]));
            	entity.setCdCliente(arrayLinha[2]);
            	entity.setCdAtivo(arrayLinha[3]);
            	entity.setCdVencimento(arrayLinha[4]);
            	entity.setIcCompraVenda(arrayLinha[5]);
            	try {
	            	// The parsed BigDecimal is reduced to a double, with RoundingMode.DOWN
	            	// truncating toward zero at scale 0.
	            	entity.setQtContratos(parseBigDecimal(arrayLinha[6], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
	        	} catch (Exception e) {
	        		entity.setQtContratos(new Double(0));
	        		entity.setDsStatusImportacao(entity.getDsStatusImportacao()+"O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + arrayLinha[6] +  ".<br>" );
				}
            	
            	try {
            		// Price uses the single-argument parseDouble. Any exception is turned into 0
            		// plus a message quoting the raw text.
            		entity.setVlPreco(parseDouble(arrayLinha[7]));
            	} catch (Exception e) {
            		entity.setVlPreco(new Double(0));
            		entity.setDsStatusImportacao(entity.getDsStatusImportacao()+"O valor do campo Preço não pode ser alfanumérico. Valor do campo " + arrayLinha[7] +  ".<br>" );
				}
            	entity.setCdCorretora(arrayLinha[8]);
            	entity.setIcCorretagem(arrayLinha[9]);
            	entity.setIcDayTrade(arrayLinha[10]);
            	// The refund in field 11 is parsed only when the brokerage flag in field 9 is
            	// exactly "S". For example, with "N" the refund is 0 and field 11 is ignored even
            	// if it holds text.
            	if( "S".equals( arrayLinha[9] ) ){
            		try{
            			entity.setPcDevolCorretImp(parseDouble(arrayLinha[11]));
            		} catch (Exception e) {
                		entity.setPcDevolCorretImp(new Double(0));
                		entity.setDsStatusImportacao(entity.getDsStatusImportacao()+"O valor do campo Devolução Corretagem não pode ser alfanumérico. Valor do campo " + arrayLinha[11] +  ".<br>" );
    				}
            	}else{
            		entity.setPcDevolCorretImp(new Double(0));
            	}
            	entity.setBalocustCdCodlcc(arrayLinha[12]);
            	entity.setIcAfterHours(arrayLinha[13]);
            	entity.setCodclr(arrayLinha[14]);
            	entity.setCdCorretoraAgente(arrayLinha[15]);
            	entity.setSgMetodAloc(arrayLinha[16]);
            	entity.setDsObservacao(arrayLinha[17]);
            	entity.setAutorizador1(arrayLinha[18]);
            	entity.setAutorizador2(arrayLinha[19]);
            	entity.setAutorizador3(arrayLinha[20]);
        	} catch(Exception e){
        		// A date that fails to convert or a missing field ends here, and the messages
        		// gathered so far are lost.
        		entity = new FuturosOpcoesEstruturadasImportacaoDTO();
        		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        	}
        }else{
        	entity = new FuturosOpcoesEstruturadasImportacaoDTO();
        	entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        }
		return entity;
	}
	
	/**
	 * Returns the DAO's obterImportacao result for the filter.
	 */
	public List<FuturosOpcoesEstruturadasImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtroDTO) {
		return (getDao()).obterImportacao(filtroDTO);
	}
}
