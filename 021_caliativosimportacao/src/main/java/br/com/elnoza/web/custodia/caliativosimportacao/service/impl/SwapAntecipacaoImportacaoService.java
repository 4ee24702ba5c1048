/*
 * Turns one split line of an AS-type boletagem file into a SwapImportacaoDTO, and reads saved
 * import rows back through the DAO. converterLinhaImportacao checks the field count and then fills
 * the DTO using the parse and date helpers inherited from AbstractImportacaoService. A numeric
 * field that fails to parse gets its own status message. Any other failure replaces the DTO with
 * one that holds only a structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ISwapAntecipacaoImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.SwapImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

/**
 * Service específico para tratar a importação do TIPO AS de boletagem.
 */
public class SwapAntecipacaoImportacaoService extends AbstractImportacaoService<SwapImportacaoDTO, ISwapAntecipacaoImportacaoDAO> {

	public SwapAntecipacaoImportacaoService() {
		super(new SwapImportacaoDTO());
	}

	@Override
	public final SwapImportacaoDTO converterLinhaImportacao(String[] camposLinha, Integer numeroLinha) throws ParseException {

		SwapImportacaoDTO dto = null;
		
		// The row needs exactly the field count declared for TipoBoletagem.AS. Index 0 is never
		// read and the highest index read is 18, so a count below 19 sends every row to the outer
		// catch.
		if(camposLinha.length == TipoBoletagem.AS.getQtdeCampos()){
			try{
			dto = new SwapImportacaoDTO();
			dto.setDtMovimento(converterData(camposLinha[1]));
			dto.setCdCliente(camposLinha[2]);
			dto.setCdOperacaoSwap(camposLinha[3]);
			// A non-numeric notional is set to zero and reported, and the row is still returned.
			// The raw text goes through escaparHtml because the message already contains HTML line
			// breaks.
			try{
			dto.setVlBruto(parseDouble(camposLinha[4], 0d));
			}catch (Exception e) {
				dto.setVlBruto(0d);
				dto.setDsStatusImportacao("O valor do campo VL Notional não pode ser alfanumérico. Valor do campo " + escaparHtml(camposLinha[4]) + ".<br>");
			}
			try{
			dto.setVlAntecAtivo(parseDouble(camposLinha[5]));
			}catch (Exception e) {
				dto.setDsStatusImportacao("O valor do campo Ativo não pode ser alfanumérico. Valor do campo " + escaparHtml(camposLinha[5]) + ".<br>");
			}
			try{
			dto.setVlAntecPassivo(parseDouble(camposLinha[6]));
			}catch (Exception e) {
				dto.setDsStatusImportacao("O valor do campo VL Ponta Passivo não pode ser alfanumérico. Valor do campo " + escaparHtml(camposLinha[6]) + ".<br>");
			}
			try{
			dto.setVlSpotAtivo(parseBigDecimal(camposLinha[7]));
			}catch (Exception e) {
				dto.setVlSpotAtivo(BigDecimal.ZERO);
				dto.setDsStatusImportacao("O valor do campo Spot Ativo não pode ser alfanumérico. Valor do campo " + escaparHtml(camposLinha[7]) + ".<br>");
			}
			try{
			dto.setVlSpotPassivo(parseBigDecimal(camposLinha[8]));
			}catch (Exception e) {
				dto.setVlSpotPassivo(BigDecimal.ZERO);
				dto.setDsStatusImportacao("O valor do campo Spot Ponta Passivo não pode ser alfanumérico. Valor do campo " + escaparHtml(camposLinha[8]) + ".<br>");
			}
			// No local catch guards codtlf or noComando, so a parse failure in either ends in the
			// outer catch and loses every field read so far.
			dto.setCodclr(camposLinha[9]);
			dto.setCodtlf(parseInt(camposLinha[10], 0));
			dto.setNoComando(parseDouble(camposLinha[11], 0d));
			dto.setCdContraparte(camposLinha[12]);
			dto.setCdCorretora(camposLinha[13]);
			dto.setCdContrato(camposLinha[14]);
			dto.setDsObservacao(camposLinha[15]);
			dto.setAutorizador1(camposLinha[16]);
			dto.setAutorizador2(camposLinha[17]);
			dto.setAutorizador3(camposLinha[18]);
			
			// Values absent from the AS layout are fixed: each row is marked V, and the amounts,
			// lags, MTM percentages and all fifteen flow percentages are set to zero.
			dto.setIcCompraVenda("V");
			dto.setVlLiquido(0d);
			dto.setVlEmolumento(0d);
			dto.setVlIrrf(0d);
			dto.setNoContrato(0d);
			dto.setVlPremio(0d);
			dto.setDdDefasagemCmAtivo(0);
			dto.setDdDefasagemCmPassivo(0);
			dto.setDdDefasagemCmFloor(0);
			dto.setPcMtmAtivo(0d);
			dto.setPcMtmPassivo(0d);
			dto.setPcMtmFloor(0d);
			dto.setPcFluxo1(0d);
			dto.setPcFluxo2(0d);
			dto.setPcFluxo3(0d);
			dto.setPcFluxo4(0d);
			dto.setPcFluxo5(0d);
			dto.setPcFluxo6(0d);
			dto.setPcFluxo7(0d);
			dto.setPcFluxo8(0d);
			dto.setPcFluxo9(0d);
			dto.setPcFluxo10(0d);
			dto.setPcFluxo11(0d);
			dto.setPcFluxo12(0d);
			dto.setPcFluxo13(0d);
			dto.setPcFluxo14(0d);
			dto.setPcFluxo15(0d);
			}catch (Exception e) {
				// The text keeps the literal token <<INDEX>>, and this method never inserts
				// numeroLinha into it.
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
	 * Ampersand is replaced first, so the ampersands added by later replacements are not escaped
	 * again; for example, a<b&c becomes a&lt;b&amp;c. A null input returns null.
	 */
	private static String escaparHtml(String valor) {
		if (valor == null) {
			return null;
		}
		return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	public List<SwapImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return this.getDao().obterImportacao(filtro);
	}
}
