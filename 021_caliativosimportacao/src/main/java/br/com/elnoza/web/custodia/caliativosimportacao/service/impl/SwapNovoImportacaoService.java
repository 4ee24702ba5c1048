/*
 * Turns one split line of an SW-type boletagem file into a SwapImportacaoDTO, and reads saved
 * import rows back through the DAO. converterLinhaImportacao checks the field count, then copies
 * each field by its fixed index using the inherited parse and date helpers. Many numeric fields
 * have their own catch, which sets the value to zero and appends a message to the status, so one
 * row can collect several messages. Any other failure, such as a rejected date, a bad codtlf or a
 * short row, replaces the whole DTO with one that holds only a structure-failure message.
 * findInconsistencia hands the filter to the DAO's obterImportacao.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ISwapNovoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.SwapImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

/**
 * Service específico para tratar a importação do TIPO SW de boletagem.
 */
public class SwapNovoImportacaoService extends AbstractImportacaoService<SwapImportacaoDTO, ISwapNovoImportacaoDAO> {

	/**
	 * Hands the base class a new SwapImportacaoDTO. The same DTO class serves both the SW and AS
	 * layouts.
	 */
	public SwapNovoImportacaoService() {
		super(new SwapImportacaoDTO());
	}

	@Override
	public final SwapImportacaoDTO converterLinhaImportacao(String[] camposLinha, Integer numeroLinha) throws ParseException {

		SwapImportacaoDTO dto = null;
		
		// The row needs exactly TipoBoletagem.SW.getQtdeCampos() fields. The highest index read is
		// 131, so any count below 132 sends every row to the outer catch. Indexes 0, 15, 17, 18,
		// 19, 21 and 22 are never read.
		if(camposLinha.length == TipoBoletagem.SW.getQtdeCampos()){
			try{
				dto = new SwapImportacaoDTO();
				// The status starts as an empty string because every later message is appended to
				// getDsStatusImportacao(). For example, if fields 27 and 29 both fail, the status
				// ends as the % Indexador message followed by the TX % AA message, each closed by
				// <br>.
				dto.setDsStatusImportacao("");
				dto.setDtMovimento(converterData(camposLinha[1]));
				dto.setCdCliente(camposLinha[2]);
				dto.setCdOperacaoSwap(camposLinha[3]);
				// A non-numeric principal is set to zero and reported, and the row is still
				// returned.
				try{
					dto.setVlBruto(parseDouble(camposLinha[4], 0d));
				}catch (Exception e) {
					dto.setVlBruto(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Valor Principal não pode ser alfanumérico. Valor do campo " + camposLinha[4] + ".<br>");
				}
				// cdOperacaoRf and the codes and flags that follow are copied as text, with no
				// check for empty values.
				dto.setCdOperacaoRf(camposLinha[5]);
				// Dates have no local catch, so a date that converterData throws on ends the
				// mapping in the outer catch.
				dto.setDtPartida(converterData(camposLinha[6]));
				dto.setDtInicioValorizacao(converterData(camposLinha[7]));
				dto.setDtVencimento(converterData(camposLinha[8]));
				dto.setCdMoeda(camposLinha[9]);
				dto.setCdCorretora(camposLinha[10]);
				dto.setIcGarantia(camposLinha[11]);
				dto.setIcLiquidacaoFinanceira(camposLinha[12]);
				dto.setCdContraparte(camposLinha[13]);
				dto.setCdLocalCustodia(camposLinha[14]);
				dto.setIcHedge(camposLinha[16]);
				dto.setCodclr(camposLinha[20]);
				// codtlf has no local catch either, so a non-numeric value discards the whole row
				// instead of adding a message.
				dto.setCodtlf(parseInt(camposLinha[23]));
				// Indexes 24 to 35 describe the passive leg. The active leg at 36 to 47 and the
				// floor at 48 to 59 repeat the same twelve-field order shifted by 12. For example,
				// defasagem sits at 25, 37 and 49, and % MTM at 35, 47 and 59.
				dto.setIddirCdPassivo(camposLinha[24]);
				try{
					dto.setDdDefasagemCmPassivo(parseInt(camposLinha[25]));
				}catch (Exception e) {
					dto.setDdDefasagemCmPassivo(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Passivo - Defasagem não pode ser alfanumérico. Valor do campo " + camposLinha[25] + ".<br>");
				}
				dto.setIcTaxaCdiPassivo(camposLinha[26]);
				try{
					dto.setPcIndexadorPassivo(parseDouble(camposLinha[27]));
				}catch (Exception e) {
					dto.setPcIndexadorPassivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Passivo - % Indexador não pode ser alfanumérico. Valor do campo " + camposLinha[27] + ".<br>");
				}
				dto.setIcIndicePassivo(camposLinha[28]);
				try{
					dto.setPcTaxaPassivo(parseDouble(camposLinha[29]));
				}catch (Exception e) {
					dto.setPcTaxaPassivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Passivo - TX % AA não pode ser alfanumérico. Valor do campo " + camposLinha[29] + ".<br>");
				}
				try{
					dto.setDdBaseJurosPassivo(parseInt(camposLinha[30]));
				}catch (Exception e) {
					dto.setDdBaseJurosPassivo(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Passivo - Base não pode ser alfanumérico. Valor do campo " + camposLinha[30] + ".<br>");
				}
				dto.setIcJurosPassivo(camposLinha[31]);
				dto.setIcApropriacaoPassivo(camposLinha[32]);
				dto.setIcDiasPassivo(camposLinha[33]);
				dto.setSgMtmPassivo(camposLinha[34]);
				try{
					dto.setPcMtmPassivo(parseDouble(camposLinha[35]));
				}catch (Exception e) {
					dto.setPcMtmPassivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Passivo - % MTM não pode ser alfanumérico. Valor do campo " + camposLinha[35] + ".<br>");
				}
				dto.setIddirCdAtivo(camposLinha[36]);
				try{
					dto.setDdDefasagemCmAtivo(parseInt(camposLinha[37]));
				}catch (Exception e) {
					dto.setDdDefasagemCmAtivo(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do Ativo - Defasagem não pode ser alfanumérico. Valor do campo " + camposLinha[37] + ".<br>");
				}
				dto.setIcTaxaCdiAtivo(camposLinha[38]);
				try{
					dto.setPcIndexadorAtivo(parseDouble(camposLinha[39]));
				}catch (Exception e) {
					dto.setPcIndexadorAtivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Ativo - % Indexador não pode ser alfanumérico. Valor do campo " + camposLinha[39] + ".<br>");
				}
				dto.setIcIndiceAtivo(camposLinha[40]);
				try{
					dto.setPcTaxaAtivo(parseDouble(camposLinha[41]));
				}catch (Exception e) {
					dto.setPcTaxaAtivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Ativo - TX % AA não pode ser alfanumérico. Valor do campo " + camposLinha[41] + ".<br>");
				}
				try{
					dto.setDdBaseJurosAtivo(parseInt(camposLinha[42]));
				}catch (Exception e) {
					dto.setDdBaseJurosAtivo(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Ativo - Base não pode ser alfanumérico. Valor do campo " + camposLinha[42] + ".<br>");
				}
				dto.setIcJurosAtivo(camposLinha[43]);
				dto.setIcApropriacaoAtivo(camposLinha[44]);
				dto.setIcDiasAtivo(camposLinha[45]);
				dto.setSgMtmAtivo(camposLinha[46]);
				try{
					dto.setPcMtmAtivo(parseDouble(camposLinha[47]));
				}catch (Exception e) {
					dto.setPcMtmAtivo(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Ativo - % MTM não pode ser alfanumérico. Valor do campo " + camposLinha[47] + ".<br>");
				}
				dto.setIddirCdFloor(camposLinha[48]);
				try{
					dto.setDdDefasagemCmFloor(parseInt(camposLinha[49]));
				}catch (Exception e) {
					dto.setDdDefasagemCmFloor(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Floor - Defasagem não pode ser alfanumérico. Valor do campo " + camposLinha[49] + ".<br>");
				}
				dto.setIcTaxaCdiFloor(camposLinha[50]);
				try{
					dto.setPcIndexadorFloor(parseDouble(camposLinha[51]));
				}catch (Exception e) {
					dto.setPcIndexadorFloor(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Floor - % Indexador não pode ser alfanumérico. Valor do campo " + camposLinha[51] + ".<br>");
				}
				dto.setIcIndiceFloor(camposLinha[52]);
				try{
					dto.setPcTaxaFloor(parseDouble(camposLinha[53]));
				}catch (Exception e) {
					dto.setPcTaxaFloor(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Floor - TX % AA não pode ser alfanumérico. Valor do campo " + camposLinha[53] + ".<br>");
				}
				try{
					dto.setDdBaseJurosFloor(parseInt(camposLinha[54]));
				}catch (Exception e) {
					dto.setDdBaseJurosFloor(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Floor - Base não pode ser alfanumérico. Valor do campo " + camposLinha[54] + ".<br>");
				}
				dto.setIcJurosFloor(camposLinha[55]);
				dto.setIcApropriacaoFloor(camposLinha[56]);
				dto.setIcDiasFloor(camposLinha[57]);
				dto.setSgMtmFloor(camposLinha[58]);
				try{
					dto.setPcMtmFloor(parseDouble(camposLinha[59]));
				}catch (Exception e) {
					dto.setPcMtmFloor(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Floor - % MTM não pode ser alfanumérico. Valor do campo " + camposLinha[59] + ".<br>");
				}
				// Conta corrente, comando, prêmio and the two spot values follow the same
				// set-to-zero-and-report pattern. The spot values fall back to BigDecimal.ZERO
				// because they are parsed as BigDecimal.
				try{
					dto.setIdConta(parseInt(camposLinha[60]));
				}catch (Exception e) {
					dto.setIdConta(0);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Conta Corrente não pode ser alfanumérico. Valor do campo " + camposLinha[60] + ".<br>");
				}
				try{
					dto.setNoComando(parseDouble(camposLinha[61]));
				}catch (Exception e) {
					dto.setNoComando(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Comando não pode ser alfanumérico. Valor do campo " + camposLinha[61] + ".<br>");
				}
				dto.setCdContrato(camposLinha[62]);
				try{
					dto.setVlPremio(parseDouble(camposLinha[63]));
				}catch (Exception e) {
					dto.setVlPremio(0d);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Valor Prêmio não pode ser alfanumérico. Valor do campo " + camposLinha[63] + ".<br>");
				}
				try{
					dto.setVlSpotAtivo(parseBigDecimal(camposLinha[64]));
				}catch (Exception e) {
					dto.setVlSpotAtivo(BigDecimal.ZERO);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Spot Ativo não pode ser alfanumérico. Valor do campo " + camposLinha[64] + ".<br>");
				}
				try{
					dto.setVlSpotPassivo(parseBigDecimal(camposLinha[65]));
				}catch (Exception e) {
					dto.setVlSpotPassivo(BigDecimal.ZERO);
					dto.setDsStatusImportacao(dto.getDsStatusImportacao() + "O valor do campo Spot Passivo não pode ser alfanumérico. Valor do campo " + camposLinha[65] + ".<br>");
				}
				dto.setIcMtmRf(camposLinha[66]);
				dto.setIcNegVenc(camposLinha[67]);
				dto.setDsObservacao(camposLinha[68]);
				// Fifteen flows follow as triples of date, percentage and event. Flow n uses
				// indexes 66 + 3n, 67 + 3n and 68 + 3n, so flow 1 is 69 to 71 and flow 15 is 111
				// to 113.
				dto.setDtFluxo1(converterData(camposLinha[69]));
				// Flow percentages use the two-argument parseDouble with 0d and have no local
				// catch, so an exception from it also ends in the outer catch.
				dto.setPcFluxo1(parseDouble(camposLinha[70], 0d));
				// The event is set only when the field is not empty, so a blank event leaves the
				// new DTO's own value. Calling equals on the literal also avoids a
				// NullPointerException if the array element is null.
				if(!"".equals(camposLinha[71])){
					dto.setEvtFluxo1(camposLinha[71]);
				}
				dto.setDtFluxo2(converterData(camposLinha[72]));
				dto.setPcFluxo2(parseDouble(camposLinha[73], 0d));
				if(!"".equals(camposLinha[74])){
					dto.setEvtFluxo2(camposLinha[74]);
				}
				dto.setDtFluxo3(converterData(camposLinha[75]));
				dto.setPcFluxo3(parseDouble(camposLinha[76], 0d));
				if(!"".equals(camposLinha[77])){
					dto.setEvtFluxo3(camposLinha[77]);
				}
				dto.setDtFluxo4(converterData(camposLinha[78]));
				dto.setPcFluxo4(parseDouble(camposLinha[79], 0d));
				if(!"".equals(camposLinha[80])){
					dto.setEvtFluxo4(camposLinha[80]);
				}
				dto.setDtFluxo5(converterData(camposLinha[81]));
				dto.setPcFluxo5(parseDouble(camposLinha[82], 0d));
				if(!"".equals(camposLinha[83])){
					dto.setEvtFluxo5(camposLinha[83]);
				}
				dto.setDtFluxo6(converterData(camposLinha[84]));
				dto.setPcFluxo6(parseDouble(camposLinha[85], 0d));
				if(!"".equals(camposLinha[86])){
					dto.setEvtFluxo6(camposLinha[86]);
				}
				dto.setDtFluxo7(converterData(camposLinha[87]));
				dto.setPcFluxo7(parseDouble(camposLinha[88], 0d));
				if(!"".equals(camposLinha[89])){
					dto.setEvtFluxo7(camposLinha[89]);
				}
				dto.setDtFluxo8(converterData(camposLinha[90]));
				dto.setPcFluxo8(parseDouble(camposLinha[91], 0d));
				if(!"".equals(camposLinha[92])){
					dto.setEvtFluxo8(camposLinha[92]);
				}
				dto.setDtFluxo9(converterData(camposLinha[93]));
				dto.setPcFluxo9(parseDouble(camposLinha[94], 0d));
				if(!"".equals(camposLinha[95])){
					dto.setEvtFluxo9(camposLinha[95]);
				}
				dto.setDtFluxo10(converterData(camposLinha[96]));
				dto.setPcFluxo10(parseDouble(camposLinha[97], 0d));
				if(!"".equals(camposLinha[98])){
					dto.setEvtFluxo10(camposLinha[98]);
				}
				dto.setDtFluxo11(converterData(camposLinha[99]));
				dto.setPcFluxo11(parseDouble(camposLinha[100], 0d));
				if(!"".equals(camposLinha[101])){
					dto.setEvtFluxo11(camposLinha[101]);
				}
				dto.setDtFluxo12(converterData(camposLinha[102]));
				dto.setPcFluxo12(parseDouble(camposLinha[103], 0d));
				if(!"".equals(camposLinha[104])){
					dto.setEvtFluxo12(camposLinha[104]);
				}
				dto.setDtFluxo13(converterData(camposLinha[105]));
				dto.setPcFluxo13(parseDouble(camposLinha[106], 0d));
				if(!"".equals(camposLinha[107])){
					dto.setEvtFluxo13(camposLinha[107]);
				}
				dto.setDtFluxo14(converterData(camposLinha[108]));
				dto.setPcFluxo14(parseDouble(camposLinha[109], 0d));
				if(!"".equals(camposLinha[110])){
					dto.setEvtFluxo14(camposLinha[110]);
				}
				dto.setDtFluxo15(converterData(camposLinha[111]));
				dto.setPcFluxo15(parseDouble(camposLinha[112], 0d));
				if(!"".equals(camposLinha[113])){
					dto.setEvtFluxo15(camposLinha[113]);
				}
				// Fifteen reset dates occupy indexes 114 to 128, with reset n at 113 + n.
				dto.setDtReset1(converterData(camposLinha[114]));
				dto.setDtReset2(converterData(camposLinha[115]));
				dto.setDtReset3(converterData(camposLinha[116]));
				dto.setDtReset4(converterData(camposLinha[117]));
				dto.setDtReset5(converterData(camposLinha[118]));
				dto.setDtReset6(converterData(camposLinha[119]));
				dto.setDtReset7(converterData(camposLinha[120]));
				dto.setDtReset8(converterData(camposLinha[121]));
				dto.setDtReset9(converterData(camposLinha[122]));
				dto.setDtReset10(converterData(camposLinha[123]));
				dto.setDtReset11(converterData(camposLinha[124]));
				dto.setDtReset12(converterData(camposLinha[125]));
				dto.setDtReset13(converterData(camposLinha[126]));
				dto.setDtReset14(converterData(camposLinha[127]));
				dto.setDtReset15(converterData(camposLinha[128]));
				// The three authorisers are the last fields read, at indexes 129 to 131.
				dto.setAutorizador1(camposLinha[129]);
				dto.setAutorizador2(camposLinha[130]);
				dto.setAutorizador3(camposLinha[131]);
				
				// Each SW row is marked C, while the AS service marks its rows V. noContrato is
				// fixed at zero because the layout has no field for it.
				dto.setIcCompraVenda("C");
				dto.setNoContrato(0d);
				
			}
			catch (Exception e) {
				// Drops the partly filled DTO, along with any messages already appended, and keeps
				// only this structure failure. The literal <<INDEX>> token stays in the text, and
				// this method never inserts numeroLinha into it.
				dto = new SwapImportacaoDTO();
				dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
			}
		}else{
			dto = new SwapImportacaoDTO();
			dto.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		}

		return dto;
	}

	/**
	 * Delegates to obterImportacao on the DAO returned by the base class's getDao, passing the
	 * filter as received.
	 */
	public List<SwapImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return this.getDao().obterImportacao(filtro);
	}
}
