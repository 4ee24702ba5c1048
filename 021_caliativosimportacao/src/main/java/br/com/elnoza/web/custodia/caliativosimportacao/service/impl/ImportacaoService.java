/*
 * Sends import files to a per-type service chosen by a code on the file's first line. For the
 * waiting path, it also writes the reported inconsistencies back into a copy of the file.
 * getBoleta reads the code, and escolherBoleta, findInconsistencia and validarInconsistencia each
 * compare a code against the same TipoBoletagem values to pick one of the delegate fields.
 * enviarArquivo only hands the file to the chosen delegate and returns its protocol.
 * processarArquivo also polls the DAO every three seconds until the status leaves "Em
 * Processamento", then fetches the inconsistencies and stores the annotated file bytes in the
 * returned protocol. The delegates are plain fields filled through setters, so any delegate a
 * file's code selects must be set before that file is handled.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IImportacaoUtilDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.model.AbstractImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.ProtocoloImportacao;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;
import br.com.elnoza.web.custodia.caliativosimportacao.service.IImportacaoService;
import br.com.elnoza.web.custodia.caliativosimportacao.util.ImportacaoUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Disponibilizar rotinas para processar arquivo(S) de importação.
 *
 */
public class ImportacaoService extends AbstractImportacaoService<ProtocoloImportacao, IImportacaoUtilDAO> implements IImportacaoService {

	/**
	 * Apart from the self-typed importacaoService field, each field from here down serves exactly
	 * one TipoBoletagem code in all three dispatch chains; for example, a code equal to
	 * TipoBoletagem.RV.getValue() goes to this service for submission, inconsistency lookup and
	 * validation, and this service also receives every saveOriginalFileName call.
	 */
	private AcoesOpcoesImportacaoService acoesOpcoesImportacaoService;
	private AntecipacaoImportacaoService antecipacaoImportacaoService;
	private CambioImportacaoService cambioImportacaoService;
	private CompromissadasImportacaoService compromissadasImportacaoService;
	private CotasFundosImportacaoService cotasFundosImportacaoService;
	private DevolucaoAntecipadaImportacaoService devolucaoAntecipadaImportacaoService;
	private DoadorTomadorImportacaoService doadorTomadorImportacaoService;
	private ExercicioOpcoesFuturosImportacaoService exercicioOpcoesFuturosImportacaoService;
	private ExerciciosOpcoesImportacaoService exerciciosOpcoesImportacaoService;
	private FuturosOpcoesEstruturadasImportacaoService futurosOpcoesEstruturadasImportacaoService;
	private ImportacaoService importacaoService;
	private IngressosRetiradasImportacaoService ingressosRetiradasImportacaoService;
	private LancamentoManualImportacaoService lancamentoManualImportacaoService;
	private MargemOutrosImportacaoService margemOutrosImportacaoService;
	private MargemRendaFixaImportacaoService margemRendaFixaImportacaoService;
	private MargemRendaVariavelImportacaoService margemRendaVariavelImportacaoService;
	private MargemRequeridaImportacaoService margemRequeridaImportacaoService;
	private OpcaoFlexivelCetipImportacaoService opcaoFlexivelCetipImportacaoService;
	private OpcaoFlexivelImportacaoService opcaoFlexivelImportacaoService;
	private RenovacaoImportacaoService renovacaoImportacaoService;
	private SwapAntecipacaoImportacaoService swapAntecipacaoImportacaoService;
	private SwapNovoImportacaoService swapNovoImportacaoService;
	private TitulosInternacionaisDefinitivosImportacaoService titulosInternacionaisDefinitivosImportacaoService;
	private TitulosNacionaisDefinitivosImportacaoService titulosNacionaisDefinitivosImportacaoService;
	private TitulosNacionaisTermoImportacaoService titulosNacionaisTermoImportacaoService;
	private TradicionalImportacaoService tradicionalImportacaoService;

	/** Construtor padrão. */
	public ImportacaoService() {
		super();
	}

	/** Construtor parametrizado. */
	public ImportacaoService(ProtocoloImportacao parametro) {
		super(new ProtocoloImportacao());
	}

	/** {@inheritDoc} */
	@Override
	public ProtocoloImportacao enviarArquivo(String codigoUsuario, String caminhoArquivo, TipoImportacao tipoImportacao) throws Exception {
		// Builds a File from the path with no existence check; reading the file is left to
		// getBoleta, which catches its own IOException, and a null path would throw
		// NullPointerException from the File constructor.
		return enviarArquivo(codigoUsuario, getArquivo(caminhoArquivo), tipoImportacao);
	}

	/** {@inheritDoc} */
	@Override
	public ProtocoloImportacao enviarArquivo(String codigoUsuario, File arquivo, TipoImportacao tipoImportacao) throws Exception {
		// tipoImportacao is not consulted: the delegate is picked only from the code on the file's
		// first line, and the delegate's protocol is returned at once without waiting for
		// processing to finish.
		return escolherBoleta(codigoUsuario, arquivo);
	}

	/** {@inheritDoc} */
	@Override
	public ProtocoloImportacao processarArquivo(String codigoUsuario, String caminhoArquivo, TipoImportacao tipoImportacao) throws Exception {
		File arquivo = getArquivo(caminhoArquivo);
		// The code is read here for the filter and read again inside escolherBoleta; both reads
		// take the same first line, so they agree as long as the file is not changed between them.
		String boleta = getBoleta(arquivo);
		FiltroImportacaoDTO filtro = new FiltroImportacaoDTO();
		// Submission has to come before the filter is completed, because the filter's id is the
		// cdImportacao of the protocol that the chosen delegate returns.
		ProtocoloImportacao pi = escolherBoleta(codigoUsuario, arquivo);
		// codigoBoleta is the key findInconsistencia dispatches on, and the id narrows both the
		// status query and the inconsistency lookup to this one submission.
		filtro.setCodigoBoleta(boleta);
		filtro.setId(pi.getCdImportacao());
		// The filter spans from ImportacaoUtil.yesterday() up to the current instant; together
		// with the id and code, this window is what the DAO status query and the delegate lookup
		// receive.
		filtro.setInicioPeriodo(ImportacaoUtil.yesterday());
		filtro.setFimPeriodo(new Date());
		// Re-reads the status through the DAO, sleeping 3 * 1000 ms between reads, until it is no
		// longer exactly the string "Em Processamento"; the loop has no limit on the number of
		// reads, and an InterruptedException from sleep propagates through the declared throws
		// Exception.
		while (findImportacaoStatusByFiltro(filtro).getStatus().equals("Em Processamento")) {
			Thread.sleep(3 * 1000);
		}
		// Inconsistencies are fetched only after polling ends, so they reflect the finished run,
		// and they come from the same delegate the code selected for submission.
		List list = findInconsistencia(filtro);
		// The annotated bytes built from the original lines and the returned messages are stored
		// as the protocol's statusBoletas before the protocol goes back to the caller.
		pi.setStatusBoletas(appendStatus(list, arquivo));
		return pi;
	}

	/**
	 * Appends the specified element to the end of status field.
	 *
	 * @param list Lista para processo.
	 * @return Resultado apos a operação.
	 */
	private byte[] appendStatus(List<AbstractImportacaoDTO> list, File arquivo) {
		// Builds one entry per file line carrying a <<status>> marker, fills markers from the
		// inconsistency messages, then writes every line out with its marker resolved; the first
		// and last lines get no status text, and an unannotated middle line gets Boleta OK.
		String line = null;
		List<String> result = new ArrayList<String>();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			// The whole file is read again here; each stored entry is the raw line followed
			// directly by the placeholder, so list index 0 holds the file's first line and the
			// list size equals the line count.
			BufferedReader br1 = new BufferedReader(new FileReader(arquivo));
			while ((line = br1.readLine()) != null) {
				result.add(line + "<<status>>");
			}
			br1.close();
			// Each message must name its line as the word linha followed by a number, because that
			// number is used directly as an index into result.
			for (AbstractImportacaoDTO item : list) {
				String status = item.getDsStatusImportacao();
				// Lowercasing only makes the search for linha case-insensitive; +6 skips its five
				// letters and one following character. For "Erro na linha 3 - campo", indexOf
				// gives 8, inicio is 14, and the text up to the dash at 16 trims to 3.
				int inicio = status.toLowerCase().indexOf("linha") + 6;
				int linha = 0;
				if (status.contains("-")) {
					// When the message contains a dash, the number is the text between inicio and
					// the first dash; parseInt throws NumberFormatException if anything but digits
					// and surrounding spaces sits there, and that exception is not caught by the
					// IOException handler.
					linha = Integer.parseInt(status.substring(inicio, status.indexOf('-')).trim());
				} else {
					// Without a dash the final character is dropped: for "Linha 5." indexOf is 0,
					// inicio is 6, and substring(6, 7) yields 5.
					linha = Integer.parseInt(status.substring(inicio, status.length() - 1).trim());
				}
				// The number is a zero-based index, so linha 3 annotates result.get(3), the fourth
				// line read. A number at or beyond the line count throws
				// IndexOutOfBoundsException. When two messages name the same line, only the first
				// is kept, because the second replace finds no marker left.
				result.set(linha, result.get(linha).replace("<<status>>", status));
			}
			for (int linha = 0; linha < result.size(); linha++) {
				if (linha == 0 || linha + 1 == result.size()) {
					// getBytes with no argument encodes using the platform default charset, so the
					// output bytes may differ from the file's own encoding.
					outputStream.write(result.get(linha).replace("<<status>>", "").getBytes());
				} else {
					outputStream.write(result.get(linha).replace("<<status>>", "Boleta OK").getBytes());
				}
				// A newline follows every line, the last one included, whatever line endings the
				// file originally used.
				outputStream.write("\n".getBytes());
			}
		} catch (IOException ioe) {
			// On a read failure the stack trace is only printed, and whatever was written before
			// the failure is returned, which may be an empty array.
			ioe.printStackTrace();
		}
		return outputStream.toByteArray();
	}

	/** {@inheritDoc} */
	@Override
	public void saveOriginalFileName(String name, Integer idImportacao) {
		// Goes to acoesOpcoesImportacaoService for every import whatever its code, so that field
		// must be set even when no file of its own type is processed.
		acoesOpcoesImportacaoService.saveOriginalFileName(name, idImportacao);
	}

	/** {@inheritDoc} */
	@Override
	public List findInconsistencia(FiltroImportacaoDTO filtro) {
		// Compares the filter's codigoBoleta with each TipoBoletagem value in turn; the first
		// equal value picks the delegate, and a null code never matches because equals is called
		// on the enum value.
		String boleta = filtro.getCodigoBoleta();
		if (TipoBoletagem.AD.getValue().equals(boleta)) {
			return compromissadasImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.AS.getValue().equals(boleta)) {
			return swapAntecipacaoImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.AT.getValue().equals(boleta)) {
			return antecipacaoImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.BR.getValue().equals(boleta)) {
			return margemRendaFixaImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.BV.getValue().equals(boleta)) {
			return margemRendaVariavelImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.CA.getValue().equals(boleta)) {
			return cambioImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.CF.getValue().equals(boleta)) {
			return margemOutrosImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.DA.getValue().equals(boleta)) {
			return devolucaoAntecipadaImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.EF.getValue().equals(boleta)) {
			return exercicioOpcoesFuturosImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.EM.getValue().equals(boleta)) {
			return doadorTomadorImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.ER.getValue().equals(boleta)) {
			return exerciciosOpcoesImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.FC.getValue().equals(boleta)) {
			return opcaoFlexivelCetipImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.FD.getValue().equals(boleta)) {
			return cotasFundosImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.FU.getValue().equals(boleta)) {
			return futurosOpcoesEstruturadasImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.FX.getValue().equals(boleta)) {
			return opcaoFlexivelImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.IR.getValue().equals(boleta)) {
			return ingressosRetiradasImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.LM.getValue().equals(boleta)) {
			return lancamentoManualImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.MR.getValue().equals(boleta)) {
			return margemRequeridaImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.RA.getValue().equals(boleta)) {
			return titulosNacionaisDefinitivosImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.RF.getValue().equals(boleta)) {
			return titulosNacionaisTermoImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.RI.getValue().equals(boleta)) {
			return titulosInternacionaisDefinitivosImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.RN.getValue().equals(boleta)) {
			return renovacaoImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.RV.getValue().equals(boleta)) {
			return acoesOpcoesImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.SW.getValue().equals(boleta)) {
			return swapNovoImportacaoService.findInconsistencia(filtro);
		} else if (TipoBoletagem.TT.getValue().equals(boleta)) {
			return tradicionalImportacaoService.findInconsistencia(filtro);
		}
		// Unlike escolherBoleta, an unmatched code is not treated as an error here; the caller
		// receives null rather than an empty list.
		return null;
	}

	/** Cria o arquivo a partir do caminho informado. */
	private File getArquivo(String caminhoArquivo) {
		return new File(caminhoArquivo);
	}

	/** Obtém código do tipo da boleta. */
	private String getBoleta(File arquivo) {
		// Starts as an empty string so that a method whose IOException is caught and only printed
		// still returns a value.
		String boleta = "";
		try {
			BufferedReader br1 = new BufferedReader(new FileReader(arquivo));
			// The code is the first line minus its first two characters, taken with no trimming,
			// so trailing spaces would stop any match. A line shorter than two characters throws
			// StringIndexOutOfBoundsException, and an empty file yields a null line and a
			// NullPointerException; neither is caught here.
			boleta = br1.readLine().substring(2);
			br1.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return boleta;
	}

	/** Verifica tipo da boleta e envia o arquivo ao serviço correspondente. */
	private ProtocoloImportacao escolherBoleta(String codigoUsuario, File arquivo) throws Exception {
		// The first line is read again on every call, so processarArquivo reads it twice and then
		// reads the whole file once more in appendStatus.
		String boleta = getBoleta(arquivo);
		// The same code-to-delegate table appears in findInconsistencia and validarInconsistencia,
		// so a new TipoBoletagem type needs a branch and a delegate field in all three to behave
		// consistently.
		if (TipoBoletagem.AD.getValue().equals(boleta)) {
			return compromissadasImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.AS.getValue().equals(boleta)) {
			return swapAntecipacaoImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.AT.getValue().equals(boleta)) {
			return antecipacaoImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.BR.getValue().equals(boleta)) {
			return margemRendaFixaImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.BV.getValue().equals(boleta)) {
			return margemRendaVariavelImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.CA.getValue().equals(boleta)) {
			return cambioImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.CF.getValue().equals(boleta)) {
			return margemOutrosImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.DA.getValue().equals(boleta)) {
			return devolucaoAntecipadaImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.EF.getValue().equals(boleta)) {
			return exercicioOpcoesFuturosImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.EM.getValue().equals(boleta)) {
			return doadorTomadorImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.ER.getValue().equals(boleta)) {
			return exerciciosOpcoesImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.FC.getValue().equals(boleta)) {
			return opcaoFlexivelCetipImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.FD.getValue().equals(boleta)) {
			return cotasFundosImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.FU.getValue().equals(boleta)) {
			return futurosOpcoesEstruturadasImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.FX.getValue().equals(boleta)) {
			return opcaoFlexivelImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.IR.getValue().equals(boleta)) {
			return ingressosRetiradasImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.LM.getValue().equals(boleta)) {
			return lancamentoManualImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.MR.getValue().equals(boleta)) {
			return margemRequeridaImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.RA.getValue().equals(boleta)) {
			return titulosNacionaisDefinitivosImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.RF.getValue().equals(boleta)) {
			return titulosNacionaisTermoImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.RI.getValue().equals(boleta)) {
			return titulosInternacionaisDefinitivosImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.RN.getValue().equals(boleta)) {
			return renovacaoImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.RV.getValue().equals(boleta)) {
			return acoesOpcoesImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.SW.getValue().equals(boleta)) {
			return swapNovoImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		} else if (TipoBoletagem.TT.getValue().equals(boleta)) {
			return tradicionalImportacaoService.enviar(codigoUsuario, arquivo, boleta);
		}
		// Any code without a branch ends here with a plain Exception rather than a null protocol,
		// so neither enviarArquivo nor processarArquivo goes on with an unknown type.
		throw new Exception("Tipo do arquivo não encontrado.");
	}

	/**
	 * The accessors are final, so subclasses cannot override them; the dispatch methods read the
	 * fields directly rather than through these getters, and a delegate passed to a setter is the
	 * instance they will call.
	 */
	public final AcoesOpcoesImportacaoService getAcoesOpcoesImportacaoService() {
		return acoesOpcoesImportacaoService;
	}

	public final void setAcoesOpcoesImportacaoService(AcoesOpcoesImportacaoService acoesOpcoesImportacaoService) {
		this.acoesOpcoesImportacaoService = acoesOpcoesImportacaoService;
	}

	public final AntecipacaoImportacaoService getAntecipacaoImportacaoService() {
		return antecipacaoImportacaoService;
	}

	public final void setAntecipacaoImportacaoService(AntecipacaoImportacaoService antecipacaoImportacaoService) {
		this.antecipacaoImportacaoService = antecipacaoImportacaoService;
	}

	public final CambioImportacaoService getCambioImportacaoService() {
		return cambioImportacaoService;
	}

	public final void setCambioImportacaoService(CambioImportacaoService cambioImportacaoService) {
		this.cambioImportacaoService = cambioImportacaoService;
	}

	public final CompromissadasImportacaoService getCompromissadasImportacaoService() {
		return compromissadasImportacaoService;
	}

	public final void setCompromissadasImportacaoService(CompromissadasImportacaoService compromissadasImportacaoService) {
		this.compromissadasImportacaoService = compromissadasImportacaoService;
	}

	public final CotasFundosImportacaoService getCotasFundosImportacaoService() {
		return cotasFundosImportacaoService;
	}

	public final void setCotasFundosImportacaoService(CotasFundosImportacaoService cotasFundosImportacaoService) {
		this.cotasFundosImportacaoService = cotasFundosImportacaoService;
	}

	public final DevolucaoAntecipadaImportacaoService getDevolucaoAntecipadaImportacaoService() {
		return devolucaoAntecipadaImportacaoService;
	}

	public final void setDevolucaoAntecipadaImportacaoService(DevolucaoAntecipadaImportacaoService devolucaoAntecipadaImportacaoService) {
		this.devolucaoAntecipadaImportacaoService = devolucaoAntecipadaImportacaoService;
	}

	public final DoadorTomadorImportacaoService getDoadorTomadorImportacaoService() {
		return doadorTomadorImportacaoService;
	}

	public final void setDoadorTomadorImportacaoService(DoadorTomadorImportacaoService doadorTomadorImportacaoService) {
		this.doadorTomadorImportacaoService = doadorTomadorImportacaoService;
	}

	public final ExercicioOpcoesFuturosImportacaoService getExercicioOpcoesFuturosImportacaoService() {
		return exercicioOpcoesFuturosImportacaoService;
	}

	public final void setExercicioOpcoesFuturosImportacaoService(ExercicioOpcoesFuturosImportacaoService exercicioOpcoesFuturosImportacaoService) {
		this.exercicioOpcoesFuturosImportacaoService = exercicioOpcoesFuturosImportacaoService;
	}

	public final ExerciciosOpcoesImportacaoService getExerciciosOpcoesImportacaoService() {
		return exerciciosOpcoesImportacaoService;
	}

	public final void setExerciciosOpcoesImportacaoService(ExerciciosOpcoesImportacaoService exerciciosOpcoesImportacaoService) {
		this.exerciciosOpcoesImportacaoService = exerciciosOpcoesImportacaoService;
	}

	public final FuturosOpcoesEstruturadasImportacaoService getFuturosOpcoesEstruturadasImportacaoService() {
		return futurosOpcoesEstruturadasImportacaoService;
	}

	public final void setFuturosOpcoesEstruturadasImportacaoService(FuturosOpcoesEstruturadasImportacaoService futurosOpcoesEstruturadasImportacaoService) {
		this.futurosOpcoesEstruturadasImportacaoService = futurosOpcoesEstruturadasImportacaoService;
	}

	public final ImportacaoService getImportacaoService() {
		return importacaoService;
	}

	public final void setImportacaoService(ImportacaoService importacaoService) {
		this.importacaoService = importacaoService;
	}

	public final IngressosRetiradasImportacaoService getIngressosRetiradasImportacaoService() {
		return ingressosRetiradasImportacaoService;
	}

	public final void setIngressosRetiradasImportacaoService(IngressosRetiradasImportacaoService ingressosRetiradasImportacaoService) {
		this.ingressosRetiradasImportacaoService = ingressosRetiradasImportacaoService;
	}

	public final LancamentoManualImportacaoService getLancamentoManualImportacaoService() {
		return lancamentoManualImportacaoService;
	}

	public final void setLancamentoManualImportacaoService(LancamentoManualImportacaoService lancamentoManualImportacaoService) {
		this.lancamentoManualImportacaoService = lancamentoManualImportacaoService;
	}

	public final MargemOutrosImportacaoService getMargemOutrosImportacaoService() {
		return margemOutrosImportacaoService;
	}

	public final void setMargemOutrosImportacaoService(MargemOutrosImportacaoService margemOutrosImportacaoService) {
		this.margemOutrosImportacaoService = margemOutrosImportacaoService;
	}

	public final MargemRendaFixaImportacaoService getMargemRendaFixaImportacaoService() {
		return margemRendaFixaImportacaoService;
	}

	public final void setMargemRendaFixaImportacaoService(MargemRendaFixaImportacaoService margemRendaFixaImportacaoService) {
		this.margemRendaFixaImportacaoService = margemRendaFixaImportacaoService;
	}

	public final MargemRendaVariavelImportacaoService getMargemRendaVariavelImportacaoService() {
		return margemRendaVariavelImportacaoService;
	}

	public final void setMargemRendaVariavelImportacaoService(MargemRendaVariavelImportacaoService margemRendaVariavelImportacaoService) {
		this.margemRendaVariavelImportacaoService = margemRendaVariavelImportacaoService;
	}

	public final MargemRequeridaImportacaoService getMargemRequeridaImportacaoService() {
		return margemRequeridaImportacaoService;
	}

	public final void setMargemRequeridaImportacaoService(MargemRequeridaImportacaoService margemRequeridaImportacaoService) {
		this.margemRequeridaImportacaoService = margemRequeridaImportacaoService;
	}

	public final OpcaoFlexivelCetipImportacaoService getOpcaoFlexivelCetipImportacaoService() {
		return opcaoFlexivelCetipImportacaoService;
	}

	public final void setOpcaoFlexivelCetipImportacaoService(OpcaoFlexivelCetipImportacaoService opcaoFlexivelCetipImportacaoService) {
		this.opcaoFlexivelCetipImportacaoService = opcaoFlexivelCetipImportacaoService;
	}

	public final OpcaoFlexivelImportacaoService getOpcaoFlexivelImportacaoService() {
		return opcaoFlexivelImportacaoService;
	}

	public final void setOpcaoFlexivelImportacaoService(OpcaoFlexivelImportacaoService opcaoFlexivelImportacaoService) {
		this.opcaoFlexivelImportacaoService = opcaoFlexivelImportacaoService;
	}

	public final RenovacaoImportacaoService getRenovacaoImportacaoService() {
		return renovacaoImportacaoService;
	}

	public final void setRenovacaoImportacaoService(RenovacaoImportacaoService renovacaoImportacaoService) {
		this.renovacaoImportacaoService = renovacaoImportacaoService;
	}

	public final SwapAntecipacaoImportacaoService getSwapAntecipacaoImportacaoService() {
		return swapAntecipacaoImportacaoService;
	}

	public final void setSwapAntecipacaoImportacaoService(SwapAntecipacaoImportacaoService swapAntecipacaoImportacaoService) {
		this.swapAntecipacaoImportacaoService = swapAntecipacaoImportacaoService;
	}

	public final SwapNovoImportacaoService getSwapNovoImportacaoService() {
		return swapNovoImportacaoService;
	}

	public final void setSwapNovoImportacaoService(SwapNovoImportacaoService swapNovoImportacaoService) {
		this.swapNovoImportacaoService = swapNovoImportacaoService;
	}

	public final TitulosInternacionaisDefinitivosImportacaoService getTitulosInternacionaisDefinitivosImportacaoService() {
		return titulosInternacionaisDefinitivosImportacaoService;
	}

	public final void setTitulosInternacionaisDefinitivosImportacaoService(
			TitulosInternacionaisDefinitivosImportacaoService titulosInternacionaisDefinitivosImportacaoService) {
		this.titulosInternacionaisDefinitivosImportacaoService = titulosInternacionaisDefinitivosImportacaoService;
	}

	public final TitulosNacionaisDefinitivosImportacaoService getTitulosNacionaisDefinitivosImportacaoService() {
		return titulosNacionaisDefinitivosImportacaoService;
	}

	public final void setTitulosNacionaisDefinitivosImportacaoService(
			TitulosNacionaisDefinitivosImportacaoService titulosNacionaisDefinitivosImportacaoService) {
		this.titulosNacionaisDefinitivosImportacaoService = titulosNacionaisDefinitivosImportacaoService;
	}

	public final TitulosNacionaisTermoImportacaoService getTitulosNacionaisTermoImportacaoService() {
		return titulosNacionaisTermoImportacaoService;
	}

	public final void setTitulosNacionaisTermoImportacaoService(TitulosNacionaisTermoImportacaoService titulosNacionaisTermoImportacaoService) {
		this.titulosNacionaisTermoImportacaoService = titulosNacionaisTermoImportacaoService;
	}

	public final TradicionalImportacaoService getTradicionalImportacaoService() {
		return tradicionalImportacaoService;
	}

	public final void setTradicionalImportacaoService(TradicionalImportacaoService tradicionalImportacaoService) {
		this.tradicionalImportacaoService = tradicionalImportacaoService;
	}

	/** {@inheritDoc} */
	@Override
	public Boolean validarInconsistencia(Integer idImportacao, String codigoBoleta, Integer idItemImportacao) {
		// Same lookup as escolherBoleta, but keyed on the codigoBoleta argument rather than on a
		// file, and passing all three arguments unchanged to the chosen delegate.
		if (TipoBoletagem.AD.getValue().equals(codigoBoleta)) {
			return compromissadasImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.AS.getValue().equals(codigoBoleta)) {
			return swapAntecipacaoImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.AT.getValue().equals(codigoBoleta)) {
			return antecipacaoImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.BR.getValue().equals(codigoBoleta)) {
			return margemRendaFixaImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.BV.getValue().equals(codigoBoleta)) {
			return margemRendaVariavelImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.CA.getValue().equals(codigoBoleta)) {
			return cambioImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.CF.getValue().equals(codigoBoleta)) {
			return margemOutrosImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.DA.getValue().equals(codigoBoleta)) {
			return devolucaoAntecipadaImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.EF.getValue().equals(codigoBoleta)) {
			return exercicioOpcoesFuturosImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.EM.getValue().equals(codigoBoleta)) {
			return doadorTomadorImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.ER.getValue().equals(codigoBoleta)) {
			return exerciciosOpcoesImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.FC.getValue().equals(codigoBoleta)) {
			return opcaoFlexivelCetipImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.FD.getValue().equals(codigoBoleta)) {
			return cotasFundosImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.FU.getValue().equals(codigoBoleta)) {
			return futurosOpcoesEstruturadasImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.FX.getValue().equals(codigoBoleta)) {
			return opcaoFlexivelImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.IR.getValue().equals(codigoBoleta)) {
			return ingressosRetiradasImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.LM.getValue().equals(codigoBoleta)) {
			return lancamentoManualImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.MR.getValue().equals(codigoBoleta)) {
			return margemRequeridaImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.RA.getValue().equals(codigoBoleta)) {
			return titulosNacionaisDefinitivosImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.RF.getValue().equals(codigoBoleta)) {
			return titulosNacionaisTermoImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.RI.getValue().equals(codigoBoleta)) {
			return titulosInternacionaisDefinitivosImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.RN.getValue().equals(codigoBoleta)) {
			return renovacaoImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.RV.getValue().equals(codigoBoleta)) {
			return acoesOpcoesImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.SW.getValue().equals(codigoBoleta)) {
			return swapNovoImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		} else if (TipoBoletagem.TT.getValue().equals(codigoBoleta)) {
			return tradicionalImportacaoService.validarInconsistencia(idImportacao, codigoBoleta, idItemImportacao);
		}
		// An unmatched or null code reports false instead of throwing, so callers cannot tell an
		// unknown type from a failed validation by the result alone.
		return false;
	}

	@Override
	public final ProtocoloImportacao findImportacaoStatusByFiltro(FiltroImportacaoDTO filtro) {
		// The status comes from the superclass's DAO, so the polling loop in processarArquivo
		// depends on that DAO being available; the method is final, so subclasses cannot change
		// where the status is read from.
		return getDao().findImportacaoStatusByFiltro(filtro);
	}

	@Override
	public ProtocoloImportacao converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
		return null;
	}
}
