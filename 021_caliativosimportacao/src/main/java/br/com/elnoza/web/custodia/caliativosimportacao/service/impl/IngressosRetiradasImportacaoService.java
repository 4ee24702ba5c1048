/*
 * Converts pre-split IR-layout lines into IngressosRetiradasImportacaoDTO objects, and reads
 * stored rows back through the DAO. Most text fields are cut to a fixed maximum length before
 * being stored. Empty bank, branch and account fields are replaced by "0", and the expected value
 * is always set to 0. Only the movement value gets its own error message. Every other failure
 * collapses the line into the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IIngressosRetiradasImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.IngressosRetiradasImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.util.List;

public class IngressosRetiradasImportacaoService
extends
AbstractImportacaoService<IngressosRetiradasImportacaoDTO, IIngressosRetiradasImportacaoDAO> {

	public IngressosRetiradasImportacaoService() {
		super( new IngressosRetiradasImportacaoDTO() );
	}
	
	/**
	 * This override declares no ParseException, so a date conversion failure is absorbed by the
	 * broad catch like any other structural error.
	 */
	@Override
	public final IngressosRetiradasImportacaoDTO converterLinhaImportacao(String[] arrayLinha, Integer numeroLinha) {
		IngressosRetiradasImportacaoDTO entity = null;
	    if (arrayLinha.length == TipoBoletagem.IR.getQtdeCampos()) {
	    	try{
	        	entity = new IngressosRetiradasImportacaoDTO();
	        	entity.setDtMovimento(converterData(arrayLinha[1]));
	        	// Each ternary keeps the text if it fits and otherwise takes a prefix. For
	        	// example, a 20-character client code keeps its first 15 characters, and a
	        	// 1-character limit keeps only the first character.
	        	entity.setCdCliente(15 >= arrayLinha[2].length() ? arrayLinha[2] :arrayLinha[2].substring(0, 15));
	        	entity.setIcAplicacaoResgate(1 >= arrayLinha[3].length() ? arrayLinha[3] :arrayLinha[3].substring(0, 1));
	        	try{
	        		// On failure the value becomes 0, and the message carries its own
	        		// "Inconsistência na linha <<INDEX>>" prefix.
	        		entity.setVlMovimentado(parseBigDecimal(arrayLinha[4], BigDecimal.ZERO));
	        	} catch (Exception e) {
	        		entity.setVlMovimentado(new BigDecimal(0));
	        		entity.setDsStatusImportacao("Inconsistência na linha <<INDEX>> - O valor do campo Valor não pode ser alfanumérico. Valor do campo " + arrayLinha[4] + ".<br>");
				}
	        	entity.setNmFavorecido(50 >= arrayLinha[5].length() ? arrayLinha[5] :arrayLinha[5].substring(0, 50));
	        	entity.setSgCnpjCpf(1 >= arrayLinha[6].length() ? arrayLinha[6] :arrayLinha[6].substring(0, 1));
	        	entity.setNmFavCnpjcpf(19 >= arrayLinha[7].length() ? arrayLinha[7] :arrayLinha[7].substring(0, 19));
	        	entity.setNmFavBanco(8 >= arrayLinha[8].length() ? arrayLinha[8] :arrayLinha[8].substring(0, 8));
	        	entity.setNmFavAgencia(6 >= arrayLinha[9].length() ? arrayLinha[9] :arrayLinha[9].substring(0, 6));
	        	entity.setNmFavConta(13 >= arrayLinha[10].length() ? arrayLinha[10] :arrayLinha[10].substring(0, 13));
	        	entity.setNmFavDv(1 >= arrayLinha[11].length() ? arrayLinha[11] :arrayLinha[11].substring(0, 1));
	        	entity.setSgMetodAloc(1 >= arrayLinha[12].length() ? arrayLinha[12] :arrayLinha[12].substring(0, 1));
	        	entity.setDsObservacao(300 >= arrayLinha[13].length() ? arrayLinha[13] :arrayLinha[13].substring(0, 300));
	        	// The approver fields are copied without truncation.
	        	entity.setAutorizador1(arrayLinha[14]);
	        	entity.setAutorizador2(arrayLinha[15]);
	        	entity.setAutorizador3(arrayLinha[16]);
	        	entity.setVlPrevisto(new Double(0));
	        	// These checks run after truncation, so only a truly empty field becomes "0". A
	        	// field of spaces is left as it is.
	        	if(entity.getNmFavBanco().length() == 0 ){
	        		entity.setNmFavBanco("0");
	        	}
	        	if(entity.getNmFavAgencia().length() == 0 ){
	        		entity.setNmFavAgencia("0");
	        	}
	        	if(entity.getNmFavConta().length() == 0 ){
	        		entity.setNmFavConta("0");
	        	}
	        	
	    	}catch(Exception e){
	    		// A null or missing field, for example, throws on length() or on the index and
	    		// lands here, discarding the partial DTO.
	    		entity = new IngressosRetiradasImportacaoDTO();
	    		entity.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
	    	}
	    }else{
	    	entity = new IngressosRetiradasImportacaoDTO();
			entity.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		return entity;
	}
	
	/**
	 * Delegates to the DAO's obterImportacao with the supplied filter.
	 */
	public List<IngressosRetiradasImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtroDTO) {
		return (getDao()).obterImportacao(filtroDTO);
	}
}
