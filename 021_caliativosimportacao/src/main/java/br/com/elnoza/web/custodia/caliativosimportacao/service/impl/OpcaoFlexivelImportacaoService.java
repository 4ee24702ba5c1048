/*
 * Converts one split line of the FX import layout into an OpcaoFlexivelImportacaoDTO, and returns
 * stored import records for a filter through the DAO. converterLinhaImportacao copies columns 1 to
 * 38 straight into the DTO, with no empty checks and no per-field messages. Any parse or date
 * conversion exception, or a column count that differs from TipoBoletagem.FX, turns the whole line
 * into a structure-failure DTO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IOpcaoFlexivelImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.text.ParseException;
import java.util.List;

public class OpcaoFlexivelImportacaoService extends AbstractImportacaoService<OpcaoFlexivelImportacaoDTO, IOpcaoFlexivelImportacaoDAO> {

	public OpcaoFlexivelImportacaoService() {
		super(new OpcaoFlexivelImportacaoDTO());
	}

	/**
	 * The method always returns a non-null DTO, and column 0 is not read. On success this method
	 * does not set dsStatusImportacao, while both failure paths set only "Falha na estrutura do
	 * arquivo. Linha <<INDEX>>.", with the literal placeholder instead of numeroLinha. For
	 * example, a column 9 date that converterData rejects loses every field filled before it.
	 */
	@Override
	public OpcaoFlexivelImportacaoDTO converterLinhaImportacao(String[] colunas, Integer numeroLinha) throws ParseException {
		OpcaoFlexivelImportacaoDTO localLayoutModel = null;
		
		// A line whose column count differs from the FX layout becomes a structure-failure DTO.
		if(colunas.length == TipoBoletagem.FX.getQtdeCampos()){
			try{
				localLayoutModel = new OpcaoFlexivelImportacaoDTO();
				
				localLayoutModel.setDtMovimento(converterData(colunas[1]));
				localLayoutModel.setCdPapel(colunas[2]);
				localLayoutModel.setNmPapel(colunas[3]);
				localLayoutModel.setCdTipo(colunas[4]);
				localLayoutModel.setCdMoeda(colunas[5]);
				localLayoutModel.setIcTipoContrato(colunas[6]);
				localLayoutModel.setIcTipoOpcao(colunas[7]);
				// Numeric columns go through parseDouble without a local handler, so a value it
				// rejects ends the parse of the whole line.
				localLayoutModel.setVlPremio(parseDouble(colunas[8]));
				localLayoutModel.setDtPagtoPremio(converterData(colunas[9]));
				localLayoutModel.setIcObjetoOpcao(colunas[10]);
				localLayoutModel.setIcPrecoBase(colunas[11]);
				localLayoutModel.setIcDiaPreco(colunas[12]);
				localLayoutModel.setVlTamanhoContrato(parseDouble(colunas[13]));
				localLayoutModel.setDtVencimento(converterData(colunas[14]));
				localLayoutModel.setLotecot(parseDouble(colunas[15]));
				localLayoutModel.setVlPrecoExercicio(parseDouble(colunas[16]));
				localLayoutModel.setVlBarreiraExercicio(parseDouble(colunas[17]));
				localLayoutModel.setIcCalculoEmolumentos(colunas[18]);
				localLayoutModel.setVlPercEmolumento(parseDouble(colunas[19]));
				localLayoutModel.setVlPercCorretagem(parseDouble(colunas[20]));
				localLayoutModel.setCdBolsa(colunas[21]);
				
				localLayoutModel.setDsObservacao(colunas[22]);
				localLayoutModel.setVlKnockIn(parseDouble(colunas[23]));
				localLayoutModel.setIcKnockIn(colunas[24]);
				localLayoutModel.setIcPremioKnockIn(colunas[25]);
				
				localLayoutModel.setVlPremioKnockIn(parseDouble(colunas[26]));
				localLayoutModel.setNoDiasPgtoKnockIn(parseDouble(colunas[27]));
				localLayoutModel.setIcPgtoKnockIn(colunas[28]);
				
				localLayoutModel.setVlKnockOut(parseDouble(colunas[29]));
				localLayoutModel.setIcKnockOut(colunas[30]);
				localLayoutModel.setIcPremioKnockOut(colunas[31]);
				
				localLayoutModel.setVlPremioKnockOut(parseDouble(colunas[32]));
				localLayoutModel.setNoDiaPgtoKnockOut(parseDouble(colunas[33]));
				localLayoutModel.setIcPgtoKnockOut(colunas[34]);
				
				localLayoutModel.setSgMetodAloc(colunas[35]);
				
				localLayoutModel.setAutorizador1(colunas[36]);
				localLayoutModel.setAutorizador2(colunas[37]);
				localLayoutModel.setAutorizador3(colunas[38]);
				
			}catch(Exception e){
				// A fresh DTO replaces the partly filled one, so no value from the failing line
				// survives in the result.
				localLayoutModel = new OpcaoFlexivelImportacaoDTO();
				
				localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		}else{
			localLayoutModel = new OpcaoFlexivelImportacaoDTO();
			
			localLayoutModel.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		
		return localLayoutModel;
	}

	/**
	 * Passes the filter straight to the DAO's obterImportacao; nothing is converted or filtered
	 * here.
	 */
	public List<OpcaoFlexivelImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return getDao().obterImportacao(filtro);
	}

}
