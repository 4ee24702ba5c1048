/*
 * Turns one split import line into a MargemRequeridaImportacaoDTO, and reads stored rows back
 * through the DAO for findInconsistencia. The line must have exactly
 * TipoBoletagem.MR.getQtdeCampos() fields. The position date and the deposited-asset value are not
 * in the file, and every path sets them to 19800101 and 0.0. A bad margin amount keeps the row
 * with zero. Any other exception, or a wrong field count, returns a placeholder with blank codes
 * and a structure-failure status.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemRequeridaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRequeridaImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Service de importacao de arquivo de Margem Requerida.
 */
public class MargemRequeridaImportacaoService
	extends AbstractImportacaoService<MargemRequeridaImportacaoDTO, IMargemRequeridaImportacaoDAO> {

    /**
     * Construtor padrao.
     */
    public MargemRequeridaImportacaoService() {
        super(new MargemRequeridaImportacaoDTO());
    }

	/** {@inheritDoc} */
    public final MargemRequeridaImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		MargemRequeridaImportacaoDTO dto = null;
		if (linha.length == TipoBoletagem.MR.getQtdeCampos()) {
			try{
			dto = new MargemRequeridaImportacaoDTO();
			
			if ("".equals(linha[1])){
				// An empty coverage date becomes 19800101 instead of being passed to
				// converterData.
				dto.setDtCobertura(converterData("19800101"));
			}else{
				dto.setDtCobertura(converterData(linha[1]));
			}
			if ("".equals(linha[2])){
				dto.setClcliCd("");
			}else{
				dto.setClcliCd(linha[2]);
			}
			if ("".equals(linha[3])){
				dto.setRvcorCd("");
			}else{
				dto.setRvcorCd(linha[3]);
			}
			if ("".equals(linha[4])){
				dto.setBaclrCdCodclr("");
			}else{
				dto.setBaclrCdCodclr(linha[4]);
			}	
			dto.setBablqCd(linha[5]);
			
			try {
				// Required margin is truncated to 2 decimals, e.g. 99.999 becomes 99.99; a parse
				// error stores zero and records a status message.
				dto.setVlMargemRequer(parseBigDecimal(linha[6], BigDecimal.ZERO,2,RoundingMode.DOWN));
			} catch (Exception e) {
				dto.setVlMargemRequer(BigDecimal.ZERO);
				// A bad margin amount gets the generic structure-failure text here, not a message
				// naming the field. The row itself is still kept and filled.
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
			
			dto.setSgMetodAloc(linha[7]);
			dto.setDsObservacao(linha[8]);
			dto.setVlAtivosDeposi(0.0);			
			dto.setDtPosicao(converterData("19800101"));											
			dto.setAutorizador1(linha[9]);
			dto.setAutorizador2(linha[10]);
			dto.setAutorizador3(linha[11]);			
			}catch(Exception e){
				// The placeholder repeats the 19800101 dates, the blank codes and the 0.0 value of
				// the success path, so those columns are set on every path.
				dto = new MargemRequeridaImportacaoDTO();
				dto.setDtCobertura(converterData("19800101"));
				dto.setDtPosicao(converterData("19800101"));
				dto.setClcliCd("");
				dto.setRvcorCd("");
				dto.setBaclrCdCodclr("");
				dto.setVlAtivosDeposi(0.0);
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
								
			}
		} else {
			dto = new MargemRequeridaImportacaoDTO();
			dto.setDtCobertura(converterData("19800101"));
			dto.setDtPosicao(converterData("19800101"));
			dto.setClcliCd("");
			dto.setRvcorCd("");
			dto.setBaclrCdCodclr("");
			dto.setVlAtivosDeposi(0.0);
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
 
	}

	/** {@inheritDoc} */
    public List<MargemRequeridaImportacaoDTO> findInconsistencia(FiltroImportacaoDTO parametros) {
        return getDao().obterImportacao(parametros);

    }

}
