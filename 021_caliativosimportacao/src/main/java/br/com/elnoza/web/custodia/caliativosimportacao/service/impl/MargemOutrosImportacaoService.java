/*
 * Turns one split line of an import file into a MargemOutrosImportacaoDTO, and reads stored rows
 * back through the DAO for findInconsistencia. The line must have exactly
 * TipoBoletagem.CF.getQtdeCampos() fields. An empty movement date becomes the date 19800101, and
 * the two amounts are truncated to two decimals. A bad Quantidade or Financeiro keeps the row with
 * zero and a status message. Any other exception, or a wrong field count, gives a placeholder with
 * blank codes, the 19800101 date, zero quantity and a structure-failure status.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IMargemOutrosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemOutrosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Service de importacao de arquivo de Margem Outros
 */
public class MargemOutrosImportacaoService
	extends AbstractImportacaoService<MargemOutrosImportacaoDTO, IMargemOutrosImportacaoDAO> {

    public MargemOutrosImportacaoService() {
        super(new MargemOutrosImportacaoDTO());
    }

	/** {@inheritDoc} */
    public final MargemOutrosImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		MargemOutrosImportacaoDTO dto = null;
		if (linha.length == TipoBoletagem.CF.getQtdeCampos()) {
			try{
			dto = new MargemOutrosImportacaoDTO();
			if ("".equals(linha[1])){
				// An empty movement date is replaced by 19800101 rather than being passed to
				// converterData.
				dto.setDtMovimento(converterData("19800101"));
			}else{
				dto.setDtMovimento(converterData(linha[1]));
			}
			if ("".equals(linha[2])){
				dto.setClcliCd("");
			}else{
				dto.setClcliCd(linha[2]);
			}
			if ("".equals(linha[3])){
				dto.setIcTipo("");
			}else{
				dto.setIcTipo(linha[3]);
			}
			dto.setIcMargemDinheiro(linha[4]);
			if ("".equals(linha[5])){
				dto.setFicadCd("");
			}else{
				dto.setFicadCd(linha[5]);
			}
			// The application date has no empty check, so an exception from converterData here
			// sends the row to the outer catch.
			dto.setDtAplicacao(converterData(linha[6]));
			
			try {
				// Quantity is cut to 2 decimals with DOWN, e.g. 10.559 becomes 10.55; a parse
				// error yields zero and sets a status message.
				dto.setQt(parseBigDecimal(linha[7], BigDecimal.ZERO,2,RoundingMode.DOWN));
			} catch(Exception e) {
				dto.setQt(BigDecimal.ZERO);
				dto.setDsStatusImportacao("O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[7]	+ ".<br>");
			}
			
			try {
				// This uses the same truncation as Qt. The setter below overwrites the status, so
				// if both amounts fail, only the Financeiro message remains.
				dto.setVlBruto(parseBigDecimal(linha[8], BigDecimal.ZERO,2,RoundingMode.DOWN));		
			} catch(Exception e) {
				dto.setVlBruto(BigDecimal.ZERO);
				dto.setDsStatusImportacao("O valor do campo Financeiro não pode ser alfanumérico. Valor do campo " + linha[8]	+ ".<br>");
			}	
						
			dto.setRvcorCd(linha[9]);				
			dto.setBainsCd(linha[10]);
			if ("".equals(linha[11])){
				dto.setBablqCd("");
			}else{
			dto.setBablqCd(linha[11]);
			}
			dto.setCodclr(linha[12]);
			dto.setSgMetodAloc(linha[13]);
			dto.setDsObservacao(linha[14]);				
			dto.setAutorizador1(linha[15]);
			dto.setAutorizador2(linha[16]);
			dto.setAutorizador3(linha[17]);
			// vlPucobertMg is not in the file, and the success path sets it to 0.0.
			dto.setVlPucobertMg(0.0);		
		
		}catch(Exception e){//se der erro em algum campo da linha, apenas alguns campos basicos sao preenchidos,
			//todos os outros campos ficarão em branco
			dto = new MargemOutrosImportacaoDTO();
			// Only these basic fields are filled on failure; every other field of the fresh DTO
			// stays unset.
			dto.setClcliCd("");
			dto.setIcTipo("");
			dto.setFicadCd("");
			dto.setBablqCd("");
			dto.setDtMovimento(converterData("19800101"));
			dto.setQt(BigDecimal.ZERO);
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
	} else {
		// These are the same placeholder values as in the catch above.
		dto = new MargemOutrosImportacaoDTO();
		dto.setClcliCd("");
		dto.setIcTipo("");
		dto.setFicadCd("");
		dto.setBablqCd("");
		dto.setDtMovimento(converterData("19800101"));
		dto.setQt(BigDecimal.ZERO);
		dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}
		return dto;
 
	}

    public List<MargemOutrosImportacaoDTO> findInconsistencia(FiltroImportacaoDTO parametros) {
        return getDao().obterImportacao(parametros);

    }

}
