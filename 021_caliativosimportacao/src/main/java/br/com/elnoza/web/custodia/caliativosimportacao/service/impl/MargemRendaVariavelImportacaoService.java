/*
 * Turns one split import line into a MargemRendaVariavelImportacaoDTO, and reads stored rows back
 * through the DAO for findInconsistencia. The line must have exactly
 * TipoBoletagem.BV.getQtdeCampos() fields. A bad Quantidade keeps the row with zero and a status
 * message. Any other exception, or a wrong count, returns a DTO that holds only the place code and
 * a structure-failure status.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRendaVariavelImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaVariavelImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Service de importacao de arquivo de Margem Renda Variavel
 */
public class MargemRendaVariavelImportacaoService
	extends AbstractImportacaoService<MargemRendaVariavelImportacaoDTO, IMargemRendaVariavelImportacaoDAO> {

    public MargemRendaVariavelImportacaoService() {
        super(new MargemRendaVariavelImportacaoDTO());
    }

	/** {@inheritDoc} */
    public final MargemRendaVariavelImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		MargemRendaVariavelImportacaoDTO dto = null;
		if (linha.length == TipoBoletagem.BV.getQtdeCampos()) {
			try{
			dto = new MargemRendaVariavelImportacaoDTO();
			dto.setDtMovimento(converterData(linha[1]));
			dto.setClcliCd(linha[2]);
			dto.setIc(linha[3]);
			dto.setRvpapCd(linha[4]);
			
			try {
				// Scale 0 with DOWN drops the fraction before the value is converted to double, so
				// 7.8 becomes 7.0.
				dto.setQt(parseBigDecimal(linha[5], BigDecimal.ZERO,0,RoundingMode.DOWN).doubleValue());				
			} catch(Exception e) {
				dto.setQt(0.0);
				dto.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[5]	+ ".<br>");
			}
					
			dto.setRvcorCd(linha[6]);
			dto.setRvcorDestCd(linha[7]);										
			// Index 8 is not read: rvcorDestCd takes index 7 and bablqCd takes index 9.
			dto.setBablqCd(linha[9]);
			dto.setBaclrCdCodclr(linha[10]);
			dto.setSgMetodAloc(linha[11]);
			dto.setDsObservacao(linha[12]);
			
			dto.setAutorizador1(linha[13]);
			dto.setAutorizador2(linha[14]);
			dto.setAutorizador3(linha[15]);
			
			// Every returned DTO gets place code "SP", both on this path and on the two failure
			// paths below.
			dto.setCdPraca("SP");
			}catch(Exception e){
				dto = new MargemRendaVariavelImportacaoDTO();
				dto.setCdPraca("SP");
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
								
			}
		} else {
			dto = new MargemRendaVariavelImportacaoDTO();
			dto.setCdPraca("SP");			
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		return dto;
 
	}

    public List<MargemRendaVariavelImportacaoDTO> findInconsistencia(FiltroImportacaoDTO parametros) {
        return getDao().obterImportacao(parametros);

    }

}
