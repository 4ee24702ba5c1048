/*
 * Maps one split line of an RA-layout import file into a DTO for national definitive securities,
 * and exposes a filtered DAO read of imported records. converterLinhaImportacao requires the
 * column count to equal TipoBoletagem.RA, starts the status text empty, then reads columns 1 to 80
 * by fixed position and leaves column 0 unused. Most numeric columns sit in their own try block,
 * so a bad value costs only that field plus an appended message. Dates, integer columns and a few
 * unguarded numbers send any failure to the outer catch, which returns a new DTO holding just a
 * structure-failure message. The tail of the row is fifteen date and percentage pairs followed by
 * three approvers.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ITitulosNacionaisDefinitivosImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisDefinitivosImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

public class TitulosNacionaisDefinitivosImportacaoService extends AbstractImportacaoService<TitulosNacionaisDefinitivosImportacaoDTO, ITitulosNacionaisDefinitivosImportacaoDAO> {

	public TitulosNacionaisDefinitivosImportacaoService() {
		// The superclass is given an empty DTO of this service's own type; each converted line
		// gets its own new instance.
		super(new TitulosNacionaisDefinitivosImportacaoDTO());
	}

	@Override
	public final TitulosNacionaisDefinitivosImportacaoDTO converterLinhaImportacao(final String[] linha, final Integer numeroLinha) throws ParseException {

		TitulosNacionaisDefinitivosImportacaoDTO importacao = null;

		// An exact length match is required, and index 80 is the last one read, so a well-formed
		// row needs the RA count to be at least 81.
		if (linha.length == TipoBoletagem.RA.getQtdeCampos()) {
			try {

				importacao = new TitulosNacionaisDefinitivosImportacaoDTO();
				// Starting from an empty string lets every numeric failure below append with
				// getDsStatusImportacao() plus its message. Several bad columns then build up into
				// one status text, and a row with no bad columns ends with an empty status.
				importacao.setDsStatusImportacao("");
				// converterData has no local guard here or at any later date column, so one
				// unreadable date sends the row to the outer catch.
				importacao.setDtMovimento(this.converterData(linha[1]));
				importacao.setCdCliente(linha[2]);
				// Column 3 supplies both the paper code and the paper type.
				importacao.setCdPapel(linha[3]);
				importacao.setCdTipoPapel(linha[3]);
				importacao.setCdEmissor(linha[4]);
				importacao.setCdLastro(linha[5]);
				importacao.setCodativo(linha[6]);

				// Guarded numeric pattern: on failure the field is forced to 0.0, and a message
				// naming the column and its raw text, ended by an HTML line break, is appended.
				try {
					importacao.setPcJurosEmissao(this.parseDouble(linha[7]));
				} catch (Exception e) {
					importacao.setPcJurosEmissao(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Taxa Ano não pode ser alfanumérico. Valor do campo " + linha[7] + ".<br>");
				}

				importacao.setCdIndexador(linha[8]);

				try {
					importacao.setPcIndexador(this.parseDouble(linha[9]));
				} catch (Exception e) {
					importacao.setPcIndexador(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Indexador não pode ser alfanumérico. Valor do campo " + linha[9] + ".<br>");
				}

				importacao.setIcTaxaCdiIndexador(linha[10]);
				importacao.setCdMoeda(linha[11]);
				importacao.setIcForcaCalculoPadronizado(linha[12]);

				importacao.setDtEmissao(this.converterData(linha[13]));
				importacao.setDtVencimento(this.converterData(linha[14]));

				try {
					importacao.setPuEmissao(this.parseDouble(linha[15]));
				} catch (Exception e) {
					importacao.setPuEmissao(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo PU Emissão não pode ser alfanumérico. Valor do campo " + linha[15] + ".<br>");
				}
				// The flag is taken as written, unlike the RI layout, which maps 1 and 2 to A and
				// P.
				importacao.setIcAtivoPassivo(linha[16]);
				importacao.setSgTipoCaixa(linha[17]);
				// PU has no try block of its own, so a value that parseDouble rejects fails the
				// whole row.
				importacao.setPuPapel(this.parseDouble(linha[18]));

				try {
					// Quantity goes through parseBigDecimal with a BigDecimal.ZERO default, 0 as
					// the scale argument and RoundingMode.DOWN. DOWN truncates toward zero, so at
					// scale 0 a quantity of 10.7 would keep 10 and -10.7 would keep -10 before
					// doubleValue().
					importacao.setQtPapeis(this.parseBigDecimal(linha[19], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
				} catch (Exception e) {
					// This handler and the next two only append a message and set no explicit 0.0,
					// so quantity, gross value and MTM percentage keep whatever the new DTO held.
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[19] + ".<br>");
				}

				try {
					// Gross value and MTM percentage use the two-argument parse with a 0 fallback,
					// as the net value does in the RI layout.
					importacao.setVlBruto(this.parseDouble(linha[20], 0D));
				} catch (Exception e) {
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Valor Financeiro não pode ser alfanumérico. Valor do campo " + linha[20] + ".<br>");
				}

				importacao.setSgMtm(linha[21]);
				try {
					importacao.setPcMtm(this.parseDouble(linha[22], 0D));
				} catch (Exception e) {
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo % MTM não pode ser alfanumérico. Valor do campo " + linha[22] + ".<br>");
				}

				importacao.setCdContraparte(linha[23]);
				importacao.setDsContato(linha[24]);
				try {
					importacao.setVlIrrf(this.parseDouble(linha[25]));
				} catch (Exception e) {
					importacao.setVlIrrf(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo IRRF não pode ser alfanumérico. Valor do campo " + linha[25] + ".<br>");
				}
				try {
					importacao.setVlIof(this.parseDouble(linha[26]));
				} catch (Exception e) {
					importacao.setVlIof(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo IOF não pode ser alfanumérico. Valor do campo " + linha[26] + ".<br>");
				}
				try {
					importacao.setVlLiquido(this.parseDouble(linha[27]));
				} catch (Exception e) {
					importacao.setVlLiquido(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Valor Liquido não pode ser alfanumérico. Valor do campo " + linha[27] + ".<br>");
				}
				importacao.setIcCompraVenda(linha[28]);
				// Column 29 fills both the sold-operation code and the operation code.
				importacao.setCdOperacaoVendida(linha[29]);
				importacao.setCdOperacao(linha[29]);
				importacao.setCodclr(linha[30]);
				importacao.setCodlcc(linha[31]);
				importacao.setCdPrioridade(linha[32]);
				// The start time is read with the same converterData used for the date columns.
				importacao.setHrPartida(this.converterData(linha[33]));
				// The parseInt columns 34, 36 and 37 are unguarded, so a non-integer in any of
				// them rejects the row.
				importacao.setCodtlf(this.parseInt(linha[34]));
				importacao.setCdSubseg(linha[35]);
				importacao.setIdConta(this.parseInt(linha[36]));
				importacao.setSgTipoleilao(this.parseInt(linha[37]));
				importacao.setIcNegVenc(linha[38]);

				try {
					importacao.setPuVencimento(this.parseDouble(linha[39]));
				} catch (Exception e) {
					importacao.setPuVencimento(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Pu Vencimento não pode ser alfanumérico. Valor do campo " + linha[39] + ".<br>");
				}
				importacao.setCdCondicaoResgate(linha[40]);
				importacao.setDtDataLiquidez(this.converterData(linha[41]));
				importacao.setSgMetodAloc(linha[42]);
				importacao.setCdAgencia(linha[43]);
				importacao.setDsRating(linha[44]);
				importacao.setIcTipoMovimento(linha[45]);

				try {
					// Command number uses the same zero-default, scale-0, DOWN parse as quantity
					// and then becomes a double; unlike quantity, a failure here also sets it to
					// 0.0 explicitly.
					importacao.setNoComando(this.parseBigDecimal(linha[46], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
				} catch (Exception e) {
					importacao.setNoComando(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Comando não pode ser alfanumérico. Valor do campo " + linha[46] + ".<br>");
				}

				importacao.setDsObservacao(linha[47]);
				// From here the row holds fifteen schedule pairs: pair n has its date at column 46
				// + 2n and its percentage at column 47 + 2n, so pair 1 is columns 48 and 49 and
				// pair 15 is 76 and 77. Only the percentages are guarded, so a bad date rejects
				// the row.
				importacao.setDtEscalonado1(this.converterData(linha[48]));

				try {
					importacao.setPcEscalonado1(this.parseDouble(linha[49]));
				} catch (Exception e) {
					importacao.setPcEscalonado1(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 1 não pode ser alfanumérico. Valor do campo " + linha[49] + ".<br>");
				}
				importacao.setDtEscalonado2(this.converterData(linha[50]));

				try {
					importacao.setPcEscalonado2(this.parseDouble(linha[51]));
				} catch (Exception e) {
					importacao.setPcEscalonado2(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 2 não pode ser alfanumérico. Valor do campo " + linha[51] + ".<br>");
				}
				importacao.setDtEscalonado3(this.converterData(linha[52]));

				try {
					importacao.setPcEscalonado3(this.parseDouble(linha[53]));
				} catch (Exception e) {
					importacao.setPcEscalonado3(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 3 não pode ser alfanumérico. Valor do campo " + linha[53] + ".<br>");
				}
				importacao.setDtEscalonado4(this.converterData(linha[54]));

				try {
					importacao.setPcEscalonado4(this.parseDouble(linha[55]));
				} catch (Exception e) {
					importacao.setPcEscalonado4(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 4 não pode ser alfanumérico. Valor do campo " + linha[55] + ".<br>");
				}
				importacao.setDtEscalonado5(this.converterData(linha[56]));

				try {
					importacao.setPcEscalonado5(this.parseDouble(linha[57]));
				} catch (Exception e) {
					importacao.setPcEscalonado5(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 5 não pode ser alfanumérico. Valor do campo " + linha[57] + ".<br>");
				}
				importacao.setDtEscalonado6(this.converterData(linha[58]));

				try {
					importacao.setPcEscalonado6(this.parseDouble(linha[59]));
				} catch (Exception e) {
					importacao.setPcEscalonado6(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 6 não pode ser alfanumérico. Valor do campo " + linha[59] + ".<br>");
				}
				importacao.setDtEscalonado7(this.converterData(linha[60]));

				try {
					importacao.setPcEscalonado7(this.parseDouble(linha[61]));
				} catch (Exception e) {
					importacao.setPcEscalonado7(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 7 não pode ser alfanumérico. Valor do campo " + linha[61] + ".<br>");
				}
				importacao.setDtEscalonado8(this.converterData(linha[62]));

				try {
					importacao.setPcEscalonado8(this.parseDouble(linha[63]));
				} catch (Exception e) {
					importacao.setPcEscalonado8(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 8 não pode ser alfanumérico. Valor do campo " + linha[63] + ".<br>");
				}
				importacao.setDtEscalonado9(this.converterData(linha[64]));

				try {
					importacao.setPcEscalonado9(this.parseDouble(linha[65]));
				} catch (Exception e) {
					importacao.setPcEscalonado9(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 9 não pode ser alfanumérico. Valor do campo " + linha[65] + ".<br>");
				}
				importacao.setDtEscalonado10(this.converterData(linha[66]));

				try {
					importacao.setPcEscalonado10(this.parseDouble(linha[67]));
				} catch (Exception e) {
					importacao.setPcEscalonado10(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 10 não pode ser alfanumérico. Valor do campo " + linha[67] + ".<br>");
				}
				importacao.setDtEscalonado11(this.converterData(linha[68]));

				try {
					importacao.setPcEscalonado11(this.parseDouble(linha[69]));
				} catch (Exception e) {
					importacao.setPcEscalonado11(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 11 não pode ser alfanumérico. Valor do campo " + linha[69] + ".<br>");
				}
				importacao.setDtEscalonado12(this.converterData(linha[70]));

				try {
					importacao.setPcEscalonado12(this.parseDouble(linha[71]));
				} catch (Exception e) {
					importacao.setPcEscalonado12(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 12 não pode ser alfanumérico. Valor do campo " + linha[71] + ".<br>");
				}
				importacao.setDtEscalonado13(this.converterData(linha[72]));

				try {
					importacao.setPcEscalonado13(this.parseDouble(linha[73]));
				} catch (Exception e) {
					importacao.setPcEscalonado13(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 13 não pode ser alfanumérico. Valor do campo " + linha[73] + ".<br>");
				}
				importacao.setDtEscalonado14(this.converterData(linha[74]));

				try {
					importacao.setPcEscalonado14(this.parseDouble(linha[75]));
				} catch (Exception e) {
					importacao.setPcEscalonado14(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 14 não pode ser alfanumérico. Valor do campo " + linha[75] + ".<br>");
				}
				importacao.setDtEscalonado15(this.converterData(linha[76]));

				try {
					importacao.setPcEscalonado15(this.parseDouble(linha[77]));
				} catch (Exception e) {
					importacao.setPcEscalonado15(0.0);
					importacao.setDsStatusImportacao(importacao.getDsStatusImportacao() + "O valor do campo Percentual 15 não pode ser alfanumérico. Valor do campo " + linha[77] + ".<br>");
				}
				// The last three columns, 78 to 80, are the approvers, kept as raw text.
				importacao.setAutorizador1(linha[78]);
				importacao.setAutorizador2(linha[79]);
				importacao.setAutorizador3(linha[80]);

				return importacao;

			} catch (Exception e) {
				importacao = new TitulosNacionaisDefinitivosImportacaoDTO();
				importacao.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
				return importacao;
			}
		}

		// Reached only when the column count differs from the RA layout.
		importacao = new TitulosNacionaisDefinitivosImportacaoDTO();
		importacao.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
		return importacao;
	}

	/**
	 * Passes the given filter to the DAO's obterImportacao and returns its list unchanged.
	 */
	public List<TitulosNacionaisDefinitivosImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro) {
		return this.getDao().obterImportacao(filtro);
	}

}
