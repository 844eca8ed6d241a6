/*
 * Splits an HEVC start-code byte stream into samples. Each incoming chunk is first written whole
 * to the track output and then scanned for start codes, so each sample's end is reported
 * afterwards as a count of bytes back from the end of the written data. consume drives the scan:
 * it calls appendData for bytes inside a NAL unit, endNalUnit when a start code closes one, and
 * updateNalState to open the next. PictureState (encodeSei) carries the per-sample flags between
 * those calls. Until VPS, SPS and PPS have all been gathered, their buffers feed a one-time
 * Format, while prefix and suffix SEI payloads go to the shared reader state with the current PES
 * time. init must run before consume or seek, because it creates the track output and the picture
 * state.
 */
package unnamed;

import java.util.Collections;

/**
 * Parses a continuous H.265/HEVC byte stream and extracts individual frames.
 */
public final class HevcTsReader implements TsPayloadReader {
    /**
     * Format id read from the track id generator in init and copied into the Format built from the
     * parameter sets.
     */
    public String activeAdapterId;
    public long activeNalStreamPtsUs;
    /**
     * Created in init; receives every raw byte, the Format, and (through PictureState) the
     * finished samples.
     */
    public TrackOutput bytes2Samples;
    /**
     * Null until init creates it, which is why reset checks it before clearing its flags.
     */
    public PictureState encodeSei;
    /**
     * Becomes true once the Format has been output; after that the VPS, SPS and PPS buffers are no
     * longer fed.
     */
    public boolean firstNalUnitParsed;
    public final NalBuffer ppsBuffer;
    public final NalBuffer seiPrefixBuffer;
    public final NalBuffer seiSuffixBuffer;
    public final NalBuffer spsBuffer;
    public final SharedState stmClient;
    public final ParsableBytes stmStream;
    /**
     * Three flags that findNalUnit uses to carry a partly seen start code from one call to the
     * next; reset clears them.
     */
    public final boolean[] streamEncoder;
    /**
     * Running count of bytes handed to consume; the absolute position of each start code is
     * derived from it.
     */
    public long totalStreamBytes;
    public final NalBuffer vpsBuffer;

    public HevcTsReader(final SharedState sharedState) {
        this.stmClient = sharedState;
        this.streamEncoder = new boolean[3];
        // The constructor arguments are the HEVC NAL unit types each buffer collects: 32 VPS, 33
        // SPS, 34 PPS, 39 prefix SEI, 40 suffix SEI.
        this.vpsBuffer = new NalBuffer(32);
        this.spsBuffer = new NalBuffer(33);
        this.ppsBuffer = new NalBuffer(34);
        this.seiPrefixBuffer = new NalBuffer(39);
        this.seiSuffixBuffer = new NalBuffer(40);
        // Long.MIN_VALUE + 1; it is held until setTimestamp stores a PES time, and reset restores
        // it.
        this.activeNalStreamPtsUs = -9223372036854775807L;
        this.stmStream = new ParsableBytes();
    }

    /**
     * Feeds the bytes data[offset, limit) of the open NAL unit to each active buffer, and to the
     * picture state while it still needs the first-slice flag.
     */
    public final void appendData(final byte[] data, int offset, final int limit) {
        final PictureState encodeSei = this.encodeSei;
        if (encodeSei.lookingForFirstSliceFlag) {
            final int bytesRead = encodeSei.nalUnitBytesRead;
            // The flag sits two bytes past the start of the NAL unit, minus the bytes already
            // seen. For example, one earlier byte (bytesRead 1) and a new chunk at offset 0 give
            // flagOffset 1.
            final int flagOffset = offset + 2 - bytesRead;
            if (flagOffset < limit) {
                // The top bit of the first byte after the two-byte NAL header is the slice
                // header's first_slice_segment_in_pic_flag.
                encodeSei.isFirstSlice = ((data[flagOffset] & 0x80) != 0x0);
                encodeSei.lookingForFirstSliceFlag = false;
            }
            else {
                // The flag byte lies beyond this chunk, so the count grows and the lookup is
                // retried on the next call.
                encodeSei.nalUnitBytesRead = bytesRead + (limit - offset);
            }
        }
        if (!this.firstNalUnitParsed) {
            this.vpsBuffer.appendToNalUnit(data, offset, limit);
            this.spsBuffer.appendToNalUnit(data, offset, limit);
            this.ppsBuffer.appendToNalUnit(data, offset, limit);
        }
        this.seiPrefixBuffer.appendToNalUnit(data, offset, limit);
        this.seiSuffixBuffer.appendToNalUnit(data, offset, limit);
    }

    @Override
    public final void consume(ParsableBytes parsableBytes) {
        // getClass() throws NullPointerException when the track output is null, so consume fails
        // if init has not run.
        this.bytes2Samples.getClass();
        while (parsableBytes.bytesLeft() > 0) {
            int offset = parsableBytes.position;
            final int limit = parsableBytes.limit;
            final byte[] data = parsableBytes.data;
            // Every byte is counted and written before scanning, which is why later positions are
            // given as bytes written past a point.
            this.totalStreamBytes += parsableBytes.bytesLeft();
            this.bytes2Samples.sampleData(parsableBytes.bytesLeft(), parsableBytes);
            while (offset < limit) {
                // Returns limit when no start code is found in the rest of the chunk.
                final int nalUnitOffset = NalUtil.findNalUnit(data, offset, limit, this.streamEncoder);
                if (nalUnitOffset == limit) {
                    // The remainder belongs to the open NAL unit, so it is only buffered.
                    this.appendData(data, offset, limit);
                    return;
                }
                int startCodeSize;
                int startCodeOffset;
                int lengthToNalUnit;
                // A zero byte before the 3-byte start code makes it a 4-byte start code.
                if (nalUnitOffset > 0 && data[nalUnitOffset - 1] == 0) {
                    startCodeSize = 4;
                    startCodeOffset = nalUnitOffset - 1;
                }
                else {
                    startCodeSize = 3;
                    startCodeOffset = nalUnitOffset;
                }
                // Negative when findNalUnit reports a start code that began in the previous chunk;
                // those bytes were already appended, and their count is passed on as
                // -lengthToNalUnit.
                lengthToNalUnit = startCodeOffset - offset;
                if (lengthToNalUnit > 0) {
                    this.appendData(data, offset, startCodeOffset);
                }
                // Example: 1000 earlier bytes, then a 200-byte chunk (offset 0, limit 200) with
                // its start code at 50, gives totalStreamBytes 1200, 150 bytes past the start
                // code, and a position of 1050.
                final int bytesWrittenPastPosition = limit - startCodeOffset;
                // The NAL unit type sits in bits 1-6 of the first header byte.
                final int nalUnitType = (0x7E & data[startCodeOffset + startCodeSize]) >> 1;
                this.endNalUnit(bytesWrittenPastPosition, lengthToNalUnit < 0 ? -lengthToNalUnit : 0, this.totalStreamBytes - bytesWrittenPastPosition, this.activeNalStreamPtsUs);
                this.updateNalState(bytesWrittenPastPosition, nalUnitType, this.totalStreamBytes - bytesWrittenPastPosition, this.activeNalStreamPtsUs);
                // The next search begins at the NAL header byte, past the start code just handled.
                offset = startCodeOffset + startCodeSize;
            }
        }
    }

    /**
     * Closes the NAL unit that ends where a new start code begins. It may output the previous
     * sample, build the Format once the parameter sets are complete, and forward finished SEI
     * payloads. The second argument is the count of start-code bytes that were already appended to
     * the buffers.
     */
    public final void endNalUnit(final int bytesWrittenPastPosition, final int endPos, final long absolutePosition, final long pesTimeUs) {
        final ReaderState readerState = this.stmClient.readerState;
        final PictureState encodeSei = this.encodeSei;
        final boolean firstNalUnitParsed = this.firstNalUnitParsed;
        // A first slice after prefix units such as VPS or SEI belongs to the sample that the
        // prefix opened, so only its keyframe flag is recorded.
        if (encodeSei.readingPrefix && encodeSei.isFirstSlice) {
            encodeSei.sampleIsKeyframe = encodeSei.nalUnitHasKeyframeData;
            encodeSei.readingPrefix = false;
        }
        else if (encodeSei.isFirstPrefixNalUnit || encodeSei.isFirstSlice) {
            if (firstNalUnitParsed && encodeSei.readingSample) {
                // Bytes past the sample's end are the bytes after the new start code plus this
                // unit's length. For example, with 150 past, a unit start at 900 and
                // absolutePosition 1050, the argument is 300.
                encodeSei.outputSample(bytesWrittenPastPosition + (int)(absolutePosition - encodeSei.nalUnitPosition));
            }
            encodeSei.samplePosition = encodeSei.nalUnitPosition;
            encodeSei.sampleTimeUs = encodeSei.nalUnitTimeUs;
            encodeSei.sampleIsKeyframe = encodeSei.nalUnitHasKeyframeData;
            encodeSei.readingSample = true;
        }
        if (!this.firstNalUnitParsed) {
            final NalBuffer vpsBuffer = this.vpsBuffer;
            vpsBuffer.endNalUnit(endPos);
            final NalBuffer spsBuffer = this.spsBuffer;
            spsBuffer.endNalUnit(endPos);
            final NalBuffer ppsBuffer = this.ppsBuffer;
            ppsBuffer.endNalUnit(endPos);
            if (vpsBuffer.isCompleted && spsBuffer.isCompleted && ppsBuffer.isCompleted) {
                final String activeAdapterId = this.activeAdapterId;
                final int vpsLength = vpsBuffer.nalLength;
                final int totalLength = vpsLength + spsBuffer.nalLength + ppsBuffer.nalLength;
                // Initialization data is the three parameter sets copied back to back in VPS, SPS,
                // PPS order.
                final byte[] csd = new byte[totalLength];
                System.arraycopy(vpsBuffer.nalData, 0, csd, 0, vpsLength);
                System.arraycopy(spsBuffer.nalData, 0, csd, vpsBuffer.nalLength, spsBuffer.nalLength);
                System.arraycopy(ppsBuffer.nalData, 0, csd, vpsBuffer.nalLength + spsBuffer.nalLength, ppsBuffer.nalLength);
                // SPS parsing starts at index 3 of the buffer; without profile, tier and level
                // data no codecs string is set.
                final HevcConfig config = NalUtil.parseSpsNalUnit(spsBuffer.nalData, 3, spsBuffer.nalLength, null);
                final SpsData profileTierLevel = config.profileTierLevel;
                String codecs;
                if (profileTierLevel != null) {
                    codecs = CodecsBuilder.buildHevcCodecString(profileTierLevel.generalProfileSpace, profileTierLevel.generalTierFlag, profileTierLevel.generalProfileIdc, profileTierLevel.generalProfileCompatibilityFlags, profileTierLevel.constraintBytes, profileTierLevel.generalLevelIdc);
                }
                else {
                    codecs = null;
                }
                final FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.id = activeAdapterId;
                formatBuilder.setContainerMimeType("video/mp2t");
                formatBuilder.setSampleMimeType("video/hevc");
                formatBuilder.codecs = codecs;
                formatBuilder.width = config.width;
                formatBuilder.height = config.height;
                formatBuilder.decodedWidth = config.decodedWidth;
                formatBuilder.decodedHeight = config.decodedHeight;
                // Bit depths are stored minus 8, so a stored value of 2 gives 10.
                formatBuilder.colorInfo = new ColorInfo(config.colorSpace, config.colorRange, config.colorTransfer, null, config.bitDepthLumaMinus8 + 8, config.bitDepthChromaMinus8 + 8);
                formatBuilder.pixelWidthHeightRatio = config.pixelWidthHeightRatio;
                formatBuilder.maxNumReorderSamples = config.maxNumReorderPics;
                formatBuilder.maxSubLayers = config.maxSubLayersMinus1 + 1;
                formatBuilder.initializationData = Collections.singletonList(csd);
                final Format format = new Format(formatBuilder);
                this.bytes2Samples.format(format);
                // The reorder depth must be known, because it sets the size of the shared reader
                // state's queue.
                Preconditions.checkState(format.maxNumReorderSamples != -1);
                readerState.setMaxSize(format.maxNumReorderSamples);
                // The Format is built only once; from here on, samples can be output.
                this.firstNalUnitParsed = true;
            }
        }
        final NalBuffer seiPrefixBuffer = this.seiPrefixBuffer;
        if (seiPrefixBuffer.endNalUnit(endPos)) {
            // Removes emulation-prevention bytes, then skips the first five bytes before the
            // payload is queued with the PES time.
            final int unescapedLength = NalUtil.unescapeStream(seiPrefixBuffer.nalData, seiPrefixBuffer.nalLength);
            final ParsableBytes stmStream = this.stmStream;
            stmStream.reset(seiPrefixBuffer.nalData, unescapedLength);
            stmStream.skipBytes(5);
            readerState.add(pesTimeUs, stmStream);
        }
        final NalBuffer seiSuffixBuffer = this.seiSuffixBuffer;
        if (seiSuffixBuffer.endNalUnit(endPos)) {
            final int unescapedLength = NalUtil.unescapeStream(seiSuffixBuffer.nalData, seiSuffixBuffer.nalLength);
            final ParsableBytes stmStream2 = this.stmStream;
            stmStream2.reset(seiSuffixBuffer.nalData, unescapedLength);
            stmStream2.skipBytes(5);
            readerState.add(pesTimeUs, stmStream2);
        }
    }

    @Override
    public final void init(final ExtractorOutput extractorOutput, final TrackIdGenerator trackIdGenerator) {
        // A new id is generated, and checkInitialized guards both id reads.
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        this.activeAdapterId = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        this.bytes2Samples = extractorOutput.track(trackIdGenerator.trackId, 2);
        this.encodeSei = new PictureState(this.bytes2Samples);
        // The shared state creates its own tracks from the same output and id generator.
        this.stmClient.createTracks(extractorOutput, trackIdGenerator);
    }

    @Override
    public final void reset() {
        // firstNalUnitParsed is left unchanged, so after a reset the parameter-set buffers stay
        // idle and the Format is not rebuilt.
        this.totalStreamBytes = 0L;
        this.activeNalStreamPtsUs = -9223372036854775807L;
        NalUtil.clearPrefixFlags(this.streamEncoder);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiPrefixBuffer.reset();
        this.seiSuffixBuffer.reset();
        this.stmClient.readerState.flush(0);
        final PictureState encodeSei = this.encodeSei;
        // Null before init; only the flags are cleared, not the stored positions or times.
        if (encodeSei != null) {
            encodeSei.lookingForFirstSliceFlag = false;
            encodeSei.isFirstSlice = false;
            encodeSei.isFirstPrefixNalUnit = false;
            encodeSei.readingSample = false;
            encodeSei.readingPrefix = false;
        }
    }

    @Override
    public final void seek() {
        // Ends the open NAL unit at the current total position, then opens a pseudo unit so any
        // pending sample is output.
        this.bytes2Samples.getClass();
        this.stmClient.readerState.flush(0);
        this.endNalUnit(0, 0, this.totalStreamBytes, this.activeNalStreamPtsUs);
        // Type 48 is at least 32 and is not 40, so it closes a sample that is not in a prefix; it
        // is neither a prefix type nor a slice type.
        this.updateNalState(0, 48, this.totalStreamBytes, this.activeNalStreamPtsUs);
    }

    @Override
    public final void setTimestamp(final int flags, final long activeNalStreamPtsUs) {
        this.activeNalStreamPtsUs = activeNalStreamPtsUs;
    }

    /**
     * Opens a NAL unit of the given type at the given position and time, and resets the per-unit
     * flags in the picture state.
     */
    public final void updateNalState(final int bytesWrittenPastPosition, final int nalUnitType, final long position, final long timeUs) {
        final PictureState encodeSei = this.encodeSei;
        final boolean firstNalUnitParsed = this.firstNalUnitParsed;
        encodeSei.isFirstPrefixNalUnit = false;
        encodeSei.isFirstSlice = false;
        encodeSei.nalUnitTimeUs = timeUs;
        encodeSei.nalUnitBytesRead = 0;
        encodeSei.nalUnitPosition = position;
        // Non-slice units other than suffix SEI end the current sample at this start code, unless
        // they follow a prefix.
        if (nalUnitType >= 32 && nalUnitType != 40) {
            if (encodeSei.readingSample && !encodeSei.readingPrefix) {
                if (firstNalUnitParsed) {
                    encodeSei.outputSample(bytesWrittenPastPosition);
                }
                encodeSei.readingSample = false;
            }
            // Types 32 to 35 and 39 form a prefix; isFirstPrefixNalUnit is true only for the first
            // unit in such a run.
            if (nalUnitType <= 35 || nalUnitType == 39) {
                encodeSei.isFirstPrefixNalUnit = !encodeSei.readingPrefix;
                encodeSei.readingPrefix = true;
            }
        }
        boolean hasKeyframeData = false;
        // Types 16 to 21 mark the sample as a keyframe.
        if (nalUnitType >= 16 && nalUnitType <= 21) {
            hasKeyframeData = true;
        }
        encodeSei.nalUnitHasKeyframeData = hasKeyframeData;
        // The first-slice flag is looked for only in slice units: types 0 to 9, plus the keyframe
        // range.
        encodeSei.lookingForFirstSliceFlag = (hasKeyframeData || nalUnitType <= 9);
        if (!this.firstNalUnitParsed) {
            this.vpsBuffer.startNalUnit(nalUnitType);
            this.spsBuffer.startNalUnit(nalUnitType);
            this.ppsBuffer.startNalUnit(nalUnitType);
        }
        this.seiPrefixBuffer.startNalUnit(nalUnitType);
        this.seiSuffixBuffer.startNalUnit(nalUnitType);
    }
}
