/*
 * Converts pre-split ER-layout lines into ExerciciosOpcoesImportacaoDTO objects, and reads stored
 * rows back through the DAO. The numeric fields for brokerage refund, quantity and account each
 * fall back to 0 and record a message when parsing fails. The allocation method is normalised, and
 * the location is fixed. Structural problems, such as a wrong field count or an uncaught
 * exception, yield a DTO that carries only the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IExerciciosOpcoesImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ExerciciosOpcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class ExerciciosOpcoesImportacaoService extends AbstractImportacaoService<ExerciciosOpcoesImportacaoDTO, IExerciciosOpcoesImportacaoDAO> {

	public ExerciciosOpcoesImportacaoService() {
		super(new ExerciciosOpcoesImportacaoDTO());		
	}
	
	@Override
	public final ExerciciosOpcoesImportacaoDTO converterLinhaImportacao(String[] arrayLinha, Integer numeroLinha) throws ParseException {
		ExerciciosOpcoesImportacaoDTO entity = null;
        // Fields 1 to 17 are read by position, so the count must equal the ER layout's exactly.
        if (arrayLinha.length == TipoBoletagem.ER.getQtdeCampos()) {
        	try {
	        	entity = new ExerciciosOpcoesImportacaoDTO();
	        	entity.setDtMovimento(converterData(arrayLinha[1])); 
	        	entity.setCdCliente(arrayLinha[2]); 
	        	entity.setCdTipo(arrayLinha[3]);
	        	entity.setCdOpcao(arrayLinha[4]);
	        	entity.setCdCorretora(arrayLinha[5]);
	
	        	try{
	        		// The helper is given 0 as its default. The catch covers any exception it
	        		// still throws and records the raw value.
	        		entity.setPcDevCorretagem(parseDouble(arrayLinha[6], new Double(0) ));
	        	} catch (Exception e) {
	        		entity.setPcDevCorretagem(new Double(0));
	        		entity.setDsStatusImportacao("O valor do campo % Dev. Corret. não pode ser alfanumérico. Valor do campo " + arrayLinha[6] +  ".<br>" );
				}
	
	        	// Here dsStatusImportacao is set rather than appended, so this message takes the
	        	// place of one from the brokerage field. The account message further down is
	        	// appended instead.
	        	try{
	        		// Unlike the other layouts, the quantity is kept as a BigDecimal and not
	        		// converted to double.
	        		entity.setQtQuantidade(parseBigDecimal(arrayLinha[7], BigDecimal.ZERO, 0, RoundingMode.DOWN));
	        	} catch (Exception e) {
	        		entity.setQtQuantidade(new BigDecimal(0));
	        		entity.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + arrayLinha[7] +  ".<br>" );
				}
	        	
	        	entity.setCodclr(arrayLinha[8]);
	        	entity.setCdCorretoraAgente(arrayLinha[9]);
	        	entity.setBalocustCdCodlcc(arrayLinha[10]);
	        	entity.setCdSubseg(arrayLinha[11]);
	        	
	        	try{
	        		entity.setIdConta(parseInt(arrayLinha[12], new Integer(0)));
	        	} catch (Exception e) {
	        		entity.setIdConta(new Integer(0));
	        		entity.setDsStatusImportacao(entity.getDsStatusImportacao()+"O valor do campo Conta não pode ser alfanumérico. Valor do campo " + arrayLinha[12] +  ".<br>" );
				}
	        	
	        	// Any value other than "I" or "R", including an empty field, is stored as a single
	        	// space rather than being reported.
	        	if( "I".equals ( arrayLinha[13] ) || "R".equals( arrayLinha[13] ) )
	        		entity.setSgMetodAloc(arrayLinha[13]);
	        	else
	        		entity.setSgMetodAloc(" ");
	        	        		
	        	entity.setDsObservacao(arrayLinha[14]);
	        	entity.setAutorizador1(arrayLinha[15]);
	        	entity.setAutorizador2(arrayLinha[16]);
	        	entity.setAutorizador3(arrayLinha[17]);
	        	
	        	//Praça sempre fixada em SP.
	        	entity.setCdPraca("SP");
	        	
        	}catch(Exception e){
        		// Reached, for example, when the movement date fails to convert; the partly built
        		// DTO is dropped.
        		entity = new ExerciciosOpcoesImportacaoDTO();
        		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        	}
        }else{
        	entity = new ExerciciosOpcoesImportacaoDTO();
    		entity.setDsStatusImportacao( "Falha na estrutura do arquivo. Linha <<INDEX>>." );
        }
		return entity;
	}
	
	/**
	 * Delegates to the DAO's obterImportacao with the given filter.
	 */
	public List<ExerciciosOpcoesImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtroDTO) {
		return (getDao()).obterImportacao(filtroDTO);
	}
}
