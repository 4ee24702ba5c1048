/*
 * Converts one split line of the TT import layout into a TradicionalImportacaoDTO and reads stored
 * import records back through the DAO. converterLinhaImportacao checks the field count against
 * TipoBoletagem.TT, then maps array positions 1 to 20 onto DTO fields with the base-class parsing
 * helpers. Guarded numeric columns fall back to BigDecimal.ZERO and write a status message. Any
 * failure outside those guards, or a count mismatch, gives a fresh DTO with only a
 * structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITradicionalImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TradicionalImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

/**
 * Implementa as rotinas de serviço para os registros de Importação do tipo TT
 */
public class TradicionalImportacaoService extends AbstractImportacaoService<TradicionalImportacaoDTO, ITradicionalImportacaoDAO> {

    /**
     * Construtor da classe {@code TradicionalImportacaoService}
     */
    public TradicionalImportacaoService(){
        // Passes a new, empty DTO instance to the base class constructor.
        super(new TradicionalImportacaoDTO());
    }

    /**
     * @throws ParseException 
     * @see br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService#converterLinhaImportacao(java.lang.String[], java.lang.Integer)
     */
    @Override
    public final TradicionalImportacaoDTO converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
        TradicionalImportacaoDTO dto = null;
        // The highest index read is 20, so the TT field count must be at least 21 for a matching
        // line to map without reaching the outer catch.
        if(linha.length == TipoBoletagem.TT.getQtdeCampos()) {
            try{                
                dto = new TradicionalImportacaoDTO();
                // Index 0 is skipped. Both date conversions are unguarded, so a bad date discards
                // the whole row.
                dto.setDtMovto(converterData(linha[1]));
                dto.setCdCodcli(linha[2]);
                dto.setCdOperacao(linha[3]);
                dto.setCdCodpap(linha[4]);
                dto.setCdCodcor(linha[5]);
                dto.setDtVencto(converterData(linha[6]));
                try{
                    // Each guarded column sets BigDecimal.ZERO and a message on failure. The
                    // messages are assigned rather than appended, so when several columns fail
                    // only the last one's message remains. Only this first message carries the
                    // <<INDEX>> line prefix.
                    dto.setQtQuantidade(parseBigDecimal(linha[7], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setQtQuantidade(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("Inconsistência na linha <<INDEX>> - O valor do campo XXXX não pode ser alfanumérico. Valor do campo "+linha[7]+".<br>");
                }
                try{
                    dto.setVendaVista(parseBigDecimal(linha[8], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setVendaVista(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("O valor do campo XXXX não pode ser alfanumérico. Valor do campo "+linha[8]+".<br>");
                }
                try{
                    dto.setVlFinanceiro(parseBigDecimal(linha[9], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setVlFinanceiro(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("O valor do campo XXXX não pode ser alfanumérico. Valor do campo "+linha[9]+".<br>");
                }
                try{
                    dto.setPcTaxaTermo(parseBigDecimal(linha[10], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setPcTaxaTermo(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("O valor do campo XXXX não pode ser alfanumérico. Valor do campo "+linha[10]+".<br>");
                }
                try{
                    dto.setVlPreco(parseBigDecimal(linha[11], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setVlPreco(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("O valor do campo XXXX não pode ser alfanumérico. Valor do campo "+linha[11]+".<br>");
                }
                try{
                    dto.setFinanceiroTermo(parseBigDecimal(linha[12], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setFinanceiroTermo(BigDecimal.ZERO);
                    dto.setDsStatusImportacao("O valor do campo XXXXX não pode ser alfanumérico. Valor do campo "+linha[12]+".<br>");
                }
                try{
                    dto.setPcDevolCorre(parseBigDecimal(linha[13], BigDecimal.ZERO));
                }catch (Exception e) {
                    dto.setPcDevolCorre(BigDecimal.ZERO);
                    // Devolução Corretagem is the only guarded column whose message names its
                    // field.
                    dto.setDsStatusImportacao("O valor do campo Devolução Corretagem não pode ser alfanumérico. Valor do campo "+linha[13]+".<br>");
                }
                dto.setCdAgente(linha[14]);
                // idConta is parsed without an inner guard; a value that parseInt rejects discards
                // the row through the outer catch.
                dto.setIdConta(parseInt(linha[15]));
                dto.setSgMetodAloc(linha[16]);
                dto.setDsObservacao(linha[17]);
                dto.setAutorizador1(linha[18]);
                dto.setAutorizador2(linha[19]);
                dto.setAutorizador3(linha[20]);
            }catch (Exception e) {
            	// Drops the partly filled DTO and keeps only the structure message, with the
            	// literal <<INDEX>> token.
            	dto = new TradicionalImportacaoDTO();
            	dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
        } else {
        	dto = new TradicionalImportacaoDTO();
        	dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
        }
        // Every branch has assigned a DTO, so the result is never null.
        return dto;
    }

	/**
	 * Busca as inconsistências da importação dos dados
	 * @return List
	 */
	public List<TradicionalImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro){
	    // Passes the filter straight to the DAO's obterImportacao and returns its list.
	    return getDao().obterImportacao(filtro);
	}

}
