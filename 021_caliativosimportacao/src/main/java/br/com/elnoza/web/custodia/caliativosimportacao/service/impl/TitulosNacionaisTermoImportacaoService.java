/*
 * Turns one split line of a fixed-width term-bond import file into a
 * TitulosNacionaisTermoImportacaoDTO and reads back stored import records through the DAO.
 * converterLinhaImportacao maps each array position to one DTO field, using the parsing helpers
 * inherited from AbstractImportacaoService. Numeric columns wrapped in their own try/catch add a
 * readable message to dsStatusImportacao and let the row continue. Any failure outside those inner
 * guards, or a field count that does not match TipoBoletagem.RF, gives a fresh DTO that carries
 * only a structure-failure message. findInconsistencia is a direct pass-through to the DAO's
 * obterImportacao.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosNacionaisTermoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisTermoImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Implementa as rotinas de serviço para os registros de Importação de Títulos Nacionais - Termo
 */
public class TitulosNacionaisTermoImportacaoService extends AbstractImportacaoService<TitulosNacionaisTermoImportacaoDTO, ITitulosNacionaisTermoImportacaoDAO> {

    /**
     * Construtor da classe {@code TitulosNacionaisTermoImportacaoService}
     */
    public TitulosNacionaisTermoImportacaoService(){
        // Passes a new, empty DTO instance to the base class constructor, which fixes the record
        // type this service works with.
        super(new TitulosNacionaisTermoImportacaoDTO());
    }

    /**
     * @throws ParseException 
     * @see br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService#converterLinhaImportacao(java.lang.String[], java.lang.Integer)
     */
    @Override
    public final TitulosNacionaisTermoImportacaoDTO converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
        // Every branch below assigns a DTO before the return, so the caller never receives null.
        TitulosNacionaisTermoImportacaoDTO dto = null;
        // The line must have exactly the number of fields that TipoBoletagem.RF declares; indices
        // up to 84 are read, so a declared count below 85 would make every line end in the outer
        // catch.
        if(linha.length == TipoBoletagem.RF.getQtdeCampos()) {
            try{                
                dto = new TitulosNacionaisTermoImportacaoDTO();

                // Starts the status as an empty text so the guarded parses below can append their
                // messages one after another.
                dto.setDsStatusImportacao("");

                // Index 0 is never read; mapping begins at index 1. Date conversions have no guard
                // of their own, so a bad date drops the whole row into the outer catch.
                dto.setDtMovimento(converterData(linha[1]));
                dto.setCdCliente(linha[2]);
                dto.setCdPapel(linha[3]);
                // The same column feeds both cdPapel and cdTipoPapel.
                dto.setCdTipoPapel(linha[3]);
                dto.setCdEmissor(linha[4]);
                dto.setCdLastro(linha[5]);
                dto.setCodativo(linha[6]);
                dto.setCdIndexador(linha[7]);
                // Guarded pattern used for most numeric columns: on failure the field is set to
                // 0.0 and a message with the raw value and a trailing <br> is appended, so several
                // bad columns on one row accumulate in order.
                try{
                    dto.setPcIndexador(parseDouble(linha[8]));
                }catch (Exception e) {
                    dto.setPcIndexador(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Indexador não pode ser alfanumérico. Valor do campo "+linha[8]+".<br>");
                }
                try{
                    // Unlike pcIndexador, this call passes 0.0 as a second argument to
                    // parseDouble.
                    dto.setPcJurosEmissao(parseDouble(linha[9], 0.0));
                }catch (Exception e) {
                    dto.setPcJurosEmissao(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Juros Emissão não pode ser alfanumérico. Valor do campo "+linha[9]+".<br>");
                }
                dto.setIcTaxaCdiIndexador(linha[10]);
                dto.setCdMoeda(linha[11]);
                dto.setIcForcaCalculoPadronizado(linha[12]);
                dto.setDtEmissao(converterData(linha[13]));
                dto.setDtVencimento(converterData(linha[14]));
                try{
                    dto.setPuEmissao(parseDouble(linha[15]));
                }catch (Exception e) {
                    dto.setPuEmissao(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo PU Emissao não pode ser alfanumérico. Valor do campo "+linha[15]+".<br>");
                }
                dto.setIcAtivoPassivo(linha[16]);
                dto.setSgTipoCaixa(linha[17]);
                // Trading venue is not taken from the file; it is set to null for every imported
                // row.
                dto.setCdPracaNegociacao(null);
                // puPapel has no inner guard, so a value here that parseDouble rejects discards
                // the whole row through the outer catch.
                dto.setPuPapel(parseDouble(linha[18]));
                try{
                    // Quantity is parsed as a BigDecimal with 0 and RoundingMode.DOWN, which
                    // truncates toward zero, then turned into a double.
                    dto.setQtPapeis(parseBigDecimal(linha[19], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
                }catch (Exception e) {
                    // Here and for Valor Bruto and % MTM the catch only appends a message and does
                    // not assign the field.
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Quantidade não pode ser alfanumérico. Valor do campo "+linha[19]+".<br>");
                }
                try{
                    dto.setVlBruto(parseDouble(linha[20], 0.0));
                }catch (Exception e) {
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Valor Bruto não pode ser alfanumérico. Valor do campo "+linha[20]+".<br>");
                }
                dto.setSgMtm(linha[21]);
                try{
                    dto.setPcMtm(parseDouble(linha[22]));
                }catch (Exception e) {
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo % MTM não pode ser alfanumérico. Valor do campo "+linha[22]+".<br>");
                }
                dto.setCdContraparte(linha[23]);
                dto.setDsContato(linha[24]);
                try{
                    dto.setVlIrrf(parseDouble(linha[25]));
                }catch (Exception e) {
                    dto.setVlIrrf(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo IRRF não pode ser alfanumérico. Valor do campo "+linha[25]+".<br>");
                }
                try{
                    dto.setVlIof(parseDouble(linha[26]));
                }catch (Exception e) {
                    dto.setVlIof(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo IOF não pode ser alfanumérico. Valor do campo "+linha[26]+".<br>");
                }
                try{
                    dto.setVlLiquido(parseDouble(linha[27]));
                }catch (Exception e) {
                    dto.setVlLiquido(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Valor Liquido não pode ser alfanumérico. Valor do campo "+linha[27]+".<br>");
                }
                dto.setIcCompraVenda(linha[28]);
                dto.setCdOperacaoVendida(linha[29]);
                // Column 29 fills both cdOperacaoVendida and cdOperacao.
                dto.setCdOperacao(linha[29]);
                dto.setCodclr(linha[30]);
                dto.setCodlcc(linha[31]);
                dto.setCdPrioridade(linha[32]);
                dto.setHrPartida(converterData(linha[33]));
                // The parseInt calls here and at idConta and sgTipoleilao are unguarded; a
                // rejected value discards the row through the outer catch.
                dto.setCodtlf(parseInt(linha[34]));
                dto.setCdSubseg(linha[35]);
                dto.setIdConta(parseInt(linha[36]));
                dto.setCdOptermo(linha[37]);
                dto.setSgTipoleilao(parseInt(linha[38]));
                dto.setCdTpface(linha[39]);
                try{
                    dto.setVlFace(parseDouble(linha[40], 0.0));
                }catch (Exception e) {
                    dto.setVlFace(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Valor % da Face não pode ser alfanumérico. Valor do campo "+linha[40]+".<br>");
                }
                dto.setDtLiquidacao(converterData(linha[41]));
                dto.setIcNegVenc(linha[42]);
                try{
                    dto.setPuVencimento(parseDouble(linha[43]));
                }catch (Exception e) {
                    dto.setPuVencimento(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo PU Vencimento não pode ser alfanumérico. Valor do campo "+linha[43]+".<br>");
                }
                dto.setCdCondicaoResgate(linha[44]);
                dto.setDtDataLiquidez(converterData(linha[45]));
                dto.setSgMetodAloc(linha[46]);
                dto.setCdAgencia(linha[47]);
                dto.setDsRating(linha[48]);
                dto.setIcTipoMovimento(linha[49]);
                try{
                    // Same truncating BigDecimal parse as quantity; on failure the field becomes
                    // 0.0 and a message is appended.
                    dto.setNoComando(parseBigDecimal(linha[50], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
                }catch (Exception e) {
                    dto.setNoComando(0.0);
                    dto.setDsStatusImportacao(dto.getDsStatusImportacao()+"O valor do campo Comando não pode ser alfanumérico. Valor do campo "+linha[50]+".<br>");
                }
                dto.setDsObservacao(linha[51]);
                // Columns 52 to 81 hold fifteen date/percentage pairs. Each date is unguarded,
                // while each percentage falls back to 0.0 with no status message, so a bad
                // percentage passes silently.
                dto.setDtEscalonado1(converterData(linha[52]));
                try{
                    dto.setPcEscalonado1(parseDouble(linha[53]));
                }catch (Exception e) {
                    dto.setPcEscalonado1(0.0);
                }
                dto.setDtEscalonado2(converterData(linha[54]));
                try{
                    dto.setPcEscalonado2(parseDouble(linha[55]));
                }catch (Exception e) {
                    dto.setPcEscalonado2(0.0);
                }
                dto.setDtEscalonado3(converterData(linha[56]));
                try{
                    dto.setPcEscalonado3(parseDouble(linha[57]));
                }catch (Exception e) {
                    dto.setPcEscalonado3(0.0);
                }
                dto.setDtEscalonado4(converterData(linha[58]));
                try{
                    dto.setPcEscalonado4(parseDouble(linha[59]));
                }catch (Exception e) {
                    dto.setPcEscalonado4(0.0);
                }
                dto.setDtEscalonado5(converterData(linha[60]));
                try{
                    dto.setPcEscalonado5(parseDouble(linha[61]));
                }catch (Exception e) {
                    dto.setPcEscalonado5(0.0);
                }
                dto.setDtEscalonado6(converterData(linha[62]));
                try{
                    dto.setPcEscalonado6(parseDouble(linha[63]));
                }catch (Exception e) {
                    dto.setPcEscalonado6(0.0);
                }
                dto.setDtEscalonado7(converterData(linha[64]));
                try{
                    dto.setPcEscalonado7(parseDouble(linha[65]));
                }catch (Exception e) {
                    dto.setPcEscalonado7(0.0);
                }
                dto.setDtEscalonado8(converterData(linha[66]));
                try{
                    dto.setPcEscalonado8(parseDouble(linha[67]));
                }catch (Exception e) {
                    dto.setPcEscalonado8(0.0);
                }
                dto.setDtEscalonado9(converterData(linha[68]));
                try{
                    dto.setPcEscalonado9(parseDouble(linha[69]));
                }catch (Exception e) {
                    dto.setPcEscalonado9(0.0);
                }
                dto.setDtEscalonado10(converterData(linha[70]));
                try{
                    dto.setPcEscalonado10(parseDouble(linha[71]));
                }catch (Exception e) {
                    dto.setPcEscalonado10(0.0);
                }
                dto.setDtEscalonado11(converterData(linha[72]));
                try{
                    dto.setPcEscalonado11(parseDouble(linha[73]));
                }catch (Exception e) {
                    dto.setPcEscalonado11(0.0);
                }
                dto.setDtEscalonado12(converterData(linha[74]));
                try{
                    dto.setPcEscalonado12(parseDouble(linha[75]));
                }catch (Exception e) {
                    dto.setPcEscalonado12(0.0);
                } 
                dto.setDtEscalonado13(converterData(linha[76]));
                try{
                    dto.setPcEscalonado13(parseDouble(linha[77]));
                }catch (Exception e) {
                    dto.setPcEscalonado13(0.0);
                }
                dto.setDtEscalonado14(converterData(linha[78]));
                try{
                    dto.setPcEscalonado14(parseDouble(linha[79]));
                }catch (Exception e) {
                    dto.setPcEscalonado14(0.0);
                }
                dto.setDtEscalonado15(converterData(linha[80]));
                try{
                    dto.setPcEscalonado15(parseDouble(linha[81]));
                }catch (Exception e) {
                    dto.setPcEscalonado15(0.0);
                }
                // The three authorizer columns, 82 to 84, are the last fields read.
                dto.setAutorizador1(linha[82]);
                dto.setAutorizador2(linha[83]);
                dto.setAutorizador3(linha[84]);
            }catch (Exception e) {
            	// Replaces whatever was partly filled with a new DTO that has only the structure
            	// message, which holds the literal <<INDEX>> token rather than a line number.
            	dto = new TitulosNacionaisTermoImportacaoDTO();
            	dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
        } else {
        	// Field-count mismatch gives the same single-message DTO as a conversion failure in
        	// the outer try.
        	dto = new TitulosNacionaisTermoImportacaoDTO();
        	dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
        }
        // Returns either a fully mapped DTO, whose status is empty when no guarded parse failed,
        // or a DTO holding only the structure message.
        return dto;
    }

	/**
	 * Busca as inconsistências da importação dos dados
	 * @return List
	 */
	public List<TitulosNacionaisTermoImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro){
	    // Hands the filter straight to the DAO's obterImportacao and returns its list unchanged.
	    return getDao().obterImportacao(filtro);
	}

}
