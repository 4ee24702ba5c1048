/*
 * Converts pre-split lines of the EF import layout into ExercicioOpcoesFuturosImportacaoDTO
 * objects, and fetches stored rows through the DAO. Apart from the structure check, it does no
 * validation. Fields are copied as text, and only the date and quantity are converted.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IExercicioOpcoesFuturosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ExercicioOpcoesFuturosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class ExercicioOpcoesFuturosImportacaoService
extends
AbstractImportacaoService<ExercicioOpcoesFuturosImportacaoDTO, IExercicioOpcoesFuturosImportacaoDAO> {


	public ExercicioOpcoesFuturosImportacaoService() {
		super(new ExercicioOpcoesFuturosImportacaoDTO());		
	}
	
	@Override
	public final ExercicioOpcoesFuturosImportacaoDTO converterLinhaImportacao(String[] arrayLinha, Integer numeroLinha) throws ParseException {
	    ExercicioOpcoesFuturosImportacaoDTO entity = null;
	    // A field count other than the EF layout's gives a DTO that carries only the
	    // structure-failure message.
	    if (arrayLinha.length == TipoBoletagem.EF.getQtdeCampos()) {
        	try {
        		entity = new ExercicioOpcoesFuturosImportacaoDTO();
            	entity.setDtMovimento(converterData(arrayLinha[1]));
            	entity.setCdCliente(arrayLinha[2]);
            	entity.setCdAtivo(arrayLinha[3]);
            	entity.setCdVencimento(arrayLinha[4]);
            	entity.setCdCorretora(arrayLinha[5]);
            	
            	try{
	            	// An unparseable quantity silently becomes 0. This is the only field with its
	            	// own fallback; any other exception reaches the outer catch.
	            	entity.setQtQuantidade(parseBigDecimal(arrayLinha[6], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
            	}catch (Exception e) {
            		entity.setQtQuantidade(new Double(0));
				}
            	
            	entity.setSgMetodAloc(arrayLinha[7]);
            	entity.setDsObservacao(arrayLinha[8]);
            	entity.setAutorizador1(arrayLinha[9]);
            	entity.setAutorizador2(arrayLinha[10]);
            	entity.setAutorizador3(arrayLinha[11]);
        	}catch(Exception e){
        		entity = new ExercicioOpcoesFuturosImportacaoDTO();
        		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        	}
		}else{
			entity = new ExercicioOpcoesFuturosImportacaoDTO();
			entity.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
        }
		return entity;
	}
	
	/**
	 * Returns whatever the DAO's obterImportacao yields for the filter.
	 */
	public List<ExercicioOpcoesFuturosImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtroDTO) {
		return (getDao()).obterImportacao(filtroDTO);
	}
}
